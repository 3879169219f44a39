// Stand-in for a missing part of the document engine: only what its callers use.
package util;

public class PackedPoint {
    public static long pack(float a0, float a1) {
        return 0;
    }

    public static float unpackY(long a0) {
        return 0;
    }
}
