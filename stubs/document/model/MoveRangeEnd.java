// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MoveRangeEnd extends ContentItem {
    public boolean acceptVisitor(DocumentVisitor a0) {
        return false;
    }

    public int getNodeType() {
        return 0;
    }
}
