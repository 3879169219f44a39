// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LayoutRebuilder {
    public NodeCursor cursor;

    public Object insert(Node3 a0, Node3 a1) {
        return null;
    }

    public void insertAfter(Node3 a0, Node3 a1) {
    }

    public LayoutRebuilder(Object a0) {
    }

    public void onRemoved(Node3 a0) {
    }

    public NodeBase owner;

    public void rebuild() {
    }

    public void rebuildLayout() {
    }
}
