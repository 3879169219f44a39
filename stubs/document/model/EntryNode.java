// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class EntryNode extends FieldState {
    public Box box;

    public Object[] entries;

    public EntryNode(Object a0) {
    }

    public boolean hasRanges;

    public static class Subentries {
        public int count;

        public document.Level getChildren() {
            return null;
        }

        public document.model.EntryNode.Subentries.Terms getTerms() {
            return null;
        }

        public static class Terms {
            public <T> T get(int a0) {
                return null;
            }
        }
    }

    public document.model.EntryNode.Subentries subentries;
}
