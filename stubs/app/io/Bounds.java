// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Bounds extends Interval {
    public int bottom;

    public int bottom() {
        return 0;
    }

    public Bounds(int a0, int a1, int a2, int a3) {
    }

    public Bounds(long a0, long a1) {
    }

    public int height;

    public static boolean intersects(Bounds a0, Bounds a1, long[] a2, boolean a3) {
        return false;
    }

    public int left;

    public int packedOrigin() {
        return 0;
    }

    public int right() {
        return 0;
    }

    public int top;

    public int width;

    public int x;

    public int y;

    public int getBottom() {
        return 0;
    }
}
