// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ShapeFit {
    public ShapeFit(Object a0, Object a1) {
    }

    public float x;

    public int y;
}
