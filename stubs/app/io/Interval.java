// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Interval {
    public static boolean intersect(Interval a0, Interval a1, long[] a2, boolean a3) {
        return false;
    }

    public Interval() {
    }

    public Interval(long a0, long a1) {
    }

    public boolean isVertical;

    public Interval movedTo(long a0) {
        return null;
    }

    public double slope;

    public static Interval through(long a0, boolean a1) {
        return null;
    }

    public boolean vertical;

    public float x;

    public int yAt(float a0) {
        return 0;
    }
}
