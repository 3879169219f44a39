// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextBlock {
    public int findBoundaryChild(boolean a0) {
        return 0;
    }

    public int getBottom(boolean a0) {
        return 0;
    }

    public int getPadding(boolean a0) {
        return 0;
    }

    public int getTop(boolean a0) {
        return 0;
    }

    public int height;

    public app.io.Bounds2 insets;

    public boolean isOddPage() {
        return false;
    }

    public app.io.IntList owner;

    public GraphNode parent;

    public int width;
}
