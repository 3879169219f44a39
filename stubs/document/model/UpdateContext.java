// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class UpdateContext {
    public static class BookmarkNames {
        public Object items;
    }

    public document.model.UpdateContext.BookmarkNames bookmarkNames;

    public static class Bookmarks {
        public Anchor find(String a0) {
            return null;
        }
    }

    public document.model.UpdateContext.Bookmarks bookmarks;

    public Object defaultPriority;

    public static class Listeners {
        public Object items;
    }

    public document.model.UpdateContext.Listeners listeners;

    public static class Nodes {
        public Object end;

        public <T> T get(int a0) {
            return null;
        }

        public java.util.ArrayList list() {
            return null;
        }

        public int size() {
            return 0;
        }

        public FieldBlock start;
    }

    public java.util.ArrayList nodes;

    public boolean packageOnly;

    public Object partHashes;

    public int register(Object a0, Object a1) {
        return 0;
    }
}
