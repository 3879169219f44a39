// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SelectionPosition {
    public boolean isBefore(SelectionPosition a0, SelectableNode a1) {
        return false;
    }

    public int line;

    public int offset;

    public SelectionPosition(LayoutBoxFactory a0) {
    }
}
