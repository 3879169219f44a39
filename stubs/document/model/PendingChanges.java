// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PendingChanges {
    public document.model.ParagraphHolder.Items getItems(boolean a0) {
        return null;
    }

    public app.io.IntList owner;
}
