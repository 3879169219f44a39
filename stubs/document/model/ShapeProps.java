// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapeProps extends LayoutSettings {
    public app.io.MathUtil merge(ShapeProps a0, Object a1) {
        return null;
    }

    public void put(int a0, int a1) {
    }
}
