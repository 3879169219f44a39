// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DocumentModel extends Document2 {
    public DocumentModel(int a0) {
    }

    public document.model.DocumentModel.ListsValue getLists() {
        return null;
    }

    public static class ListsValue {
        public <T> T get(int a0) {
            return null;
        }
    }

    public StyleOps properties;

    public BlockList styles;
}
