// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Geometry extends IntRect {
    public int bottom;

    public int bottom() {
        return 0;
    }

    public static Object center(Bounds2 a0) {
        return null;
    }

    public static boolean isZero(float a0) {
        return false;
    }

    public static boolean nearlyEquals(double a0, double a1, double a2) {
        return false;
    }

    public int right;

    public static Bounds2 rotateBounds(Bounds2 a0, float a1) {
        return null;
    }

    public int top;
}
