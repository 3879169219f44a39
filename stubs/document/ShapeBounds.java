// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class ShapeBounds {
    public static long apply(Shape a0, Object a1, Object a2, Object a3, Object a4) {
        return 0;
    }

    public int bottom;

    public double left;

    public static ShapeBounds of(Shape a0) {
        return null;
    }

    public double right;

    public int top;
}
