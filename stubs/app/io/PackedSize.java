// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PackedSize {
    public static boolean isUnspecified(long a0) {
        return false;
    }

    public static long pack(float a0, float a1) {
        return 0;
    }

    public static int unpackHeight(long a0) {
        return 0;
    }
}
