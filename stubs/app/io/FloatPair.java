// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FloatPair {
    public static int highFloat(long a0) {
        return 0;
    }

    public static long pack(float a0, float a1) {
        return 0;
    }

    public static long packFloats(float a0, Object a1) {
        return 0;
    }

    public static float second(long a0) {
        return 0;
    }
}
