// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class IndexFieldNode {
    public app.io.Bounds2 bounds;

    public void ensureParsed() {
    }

    public String getEntryKey() {
        return null;
    }

    public static class Switches {
        public boolean has(String a0) {
            return false;
        }
    }

    public document.model.IndexFieldNode.Switches switches;
}
