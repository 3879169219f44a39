// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class UpdateBuffer {
    public static class Items {
        public static class Entries {
            public app.io.CursorIterator iterator() {
                return null;
            }
        }

        public document.model.UpdateBuffer.Items.Entries entries() {
            return null;
        }
    }

    public document.model.UpdateBuffer.Items items;
}
