// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LayoutRebuilder {
    public document.model.RecordHandler.CursorValue cursor;

    public Object insert(Node3 a0, Node3 a1) {
        return null;
    }

    public void insertAfter(Node3 a0, Node3 a1) {
    }

    public LayoutRebuilder(CompositeNode a0) {
    }

    public void onRemoved(Node3 a0) {
    }

    public app.io.IntList owner;

    public void rebuild() {
    }

    public void rebuildLayout() {
    }
}
