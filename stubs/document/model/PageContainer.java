// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PageContainer extends ContainerBox {
    public int getBottomLimit(boolean a0) {
        return 0;
    }

    public int getContentWidth() {
        return 0;
    }

    public int getEndOffset() {
        return 0;
    }

    public int getFirstSize() {
        return 0;
    }

    public int getInnerWidth() {
        return 0;
    }

    public document.model.ElementNode2.LayoutValue getLayout(boolean a0) {
        return null;
    }

    public int getStartOffset() {
        return 0;
    }

    public boolean isDetached() {
        return false;
    }
}
