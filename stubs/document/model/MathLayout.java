// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MathLayout {
    public app.io.Bounds2 bounds;

    public static int count(ShapeNode2 a0) {
        return 0;
    }

    public Object getBaseline() {
        return null;
    }

    public int getExtent() {
        return 0;
    }

    public document.model.TextEventHandler.Path path;
}
