// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PendingChanges {
    public document.model.ParagraphHolder.Items getItems(boolean a0) {
        return null;
    }

    public LayoutRoot owner;

    public void refresh() {
    }

    public void reset() {
    }
}
