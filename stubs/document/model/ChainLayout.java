// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChainLayout {
    public Object cachedEnd;

    public Object cachedStart;

    public ChainLayout(SpacingItem a0, Object a1, Context2 a2, Context2 a3) {
    }

    public static int defaultFlags;

    public void markNeedsRefresh() {
    }
}
