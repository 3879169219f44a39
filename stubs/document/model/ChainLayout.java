// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChainLayout extends FloatingLayout {
    public Object cachedEnd;

    public Object cachedStart;

    public ChainLayout(SpacingItem a0, Object a1, Context2 a2, Context2 a3) {
        super(a0, null, a2, a3);
    }

    public static int defaultFlags;

    public LayoutBounds computeBoundsNow() {
        return null;
    }

    public boolean hasFloatSpace() {
        return false;
    }

    public int computeBase() {
        return 0;
    }

    public int getPadding() {
        return 0;
    }

    public int getImpactCode() {
        return 0;
    }

    public void onLayoutChanged0() {
    }
}
