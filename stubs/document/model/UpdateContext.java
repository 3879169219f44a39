// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class UpdateContext {
    public Object defaultPriority;

    public static class Nodes {
        public Object end;

        public <T> T get(int a0) {
            return null;
        }

        public java.util.ArrayList list() {
            return null;
        }

        public <T> T size() {
            return null;
        }

        public int start;
    }

    public document.model.UpdateContext.Nodes nodes;

    public boolean packageOnly;

    public Object partHashes;

    public int register(BookmarkCleanup a0, Object a1) {
        return 0;
    }
}
