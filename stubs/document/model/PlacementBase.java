// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PlacementBase {
    public void accept(LayoutWriter a0) {
    }

    public boolean canBreakBefore() {
        return false;
    }

    public long computeBaseline() {
        return 0;
    }

    public app.io.Bounds2 getBounds() {
        return null;
    }

    public PageHost getLayout() {
        return null;
    }

    public Context2 getLayoutNode() {
        return null;
    }

    public boolean isBlocked() {
        return false;
    }

    public boolean isWrapped() {
        return false;
    }

    public PlacementBase(Context2 a0, String a1) {
    }

    public Block target;
}
