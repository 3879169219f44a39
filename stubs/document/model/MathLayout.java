// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MathLayout {
    public app.io.Bounds2 bounds;

    public static int count(ShapeNode2 a0) {
        return 0;
    }

    public static class Extent {
        public float getHeight() {
            return 0;
        }
    }

    public float getBaseline() {
        return 0;
    }

    public document.model.MathLayout.Extent getExtent() {
        return null;
    }

    public document.model.TextEventHandler.Path path;
}
