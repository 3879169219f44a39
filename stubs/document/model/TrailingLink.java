// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TrailingLink extends PositionedShape {
    public Object childHead;

    public FlowPart first;

    public int getOffset() {
        return 0;
    }

    public boolean isEmpty() {
        return false;
    }

    public FlowPart last;

    public boolean isAnchoredToPage() {
        return false;
    }

    public int getAnchorType() {
        return 0;
    }

    public int getWrapMode() {
        return 0;
    }

    public int getDefaultSize() {
        return 0;
    }
}
