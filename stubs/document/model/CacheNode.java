// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CacheNode extends app.io.LayoutRecord {
    public document.model.CacheNode.OrCreate getOrCreate() {
        return null;
    }

    public static class OrCreate {
        public int value;
    }

    public app.io.LayoutRecord parent;
}
