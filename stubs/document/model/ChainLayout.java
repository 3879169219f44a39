// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChainLayout {
    public Object cachedEnd;

    public Object cachedStart;

    public ChainLayout(SpacingItem a0, Object a1, Context2 a2, Context2 a3) {
    }

    public int computeBase() {
        return 0;
    }

    public LayoutBounds computeBoundsNow() {
        return null;
    }

    public static int defaultFlags;

    public int getImpactCode() {
        return 0;
    }

    public int getPadding() {
        return 0;
    }

    public boolean hasFloatSpace() {
        return false;
    }

    public void markNeedsRefresh() {
    }

    public void onLayoutChanged0() {
    }

    public LayoutBounds toLocal(LayoutBounds a0) {
        return null;
    }
}
