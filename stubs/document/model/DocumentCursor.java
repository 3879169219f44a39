// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DocumentCursor {
    public document.model.DocumentCursor.LockValue lock;

    public static class LockValue {
        public void ensureValid() {
        }
    }
}
