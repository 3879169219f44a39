// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ShapeBounds {
    public static Bounds2 compute(Object a0, float a1) {
        return null;
    }
}
