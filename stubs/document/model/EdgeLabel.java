// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class EdgeLabel {
    public static class LabelBounds {
        public float getBottom() {
            return 0;
        }

        public float getRight() {
            return 0;
        }

        public int height;

        public float width;

        public float xPos;

        public float yPos;
    }

    public document.model.EdgeLabel.LabelBounds labelBounds;

    public app.layout.LayoutRef layoutRef;

    public EdgeStyle target;

    public boolean usesAngleLayout() {
        return false;
    }

    public boolean wrapped;
}
