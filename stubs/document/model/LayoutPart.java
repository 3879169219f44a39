// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LayoutPart {
    public int getAnchorType() {
        return 0;
    }

    public int getDefaultSize() {
        return 0;
    }

    public int getLeft() {
        return 0;
    }

    public int getLevel() {
        return 0;
    }

    public LayoutBase getNextSiblingBox() {
        return null;
    }

    public ContainerBox getParent() {
        return null;
    }

    public String getSettings() {
        return null;
    }

    public int getTop() {
        return 0;
    }

    public int getWrapMode() {
        return 0;
    }

    public boolean isAnchoredToPage() {
        return false;
    }

    public LayoutPart nextBox() {
        return null;
    }
}
