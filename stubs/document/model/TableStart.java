// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TableStart extends CommentNode {
    public int getBaseOffset() {
        return 0;
    }

    public TableRow getFirst() {
        return null;
    }

    public NodeList getRows() {
        return null;
    }

    public boolean isFloating() {
        return false;
    }

    public boolean isNested() {
        return false;
    }

    public TableStart(Object a0) {
    }
}
