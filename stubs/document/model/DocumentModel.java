// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DocumentModel extends Document2 {
    public Object baseUri;

    public DocumentModel(int a0) {
    }

    public document.model.DocumentModel.ListsValue getLists() {
        return null;
    }

    public static class ListsValue {
        public static class Get {
            public ListFormat createFormat() {
                return null;
            }
        }

        public document.model.DocumentModel.ListsValue.Get get(int a0) {
            return null;
        }
    }

    public StyleOps properties;

    public BlockList styles;
}
