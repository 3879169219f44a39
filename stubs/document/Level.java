// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class Level extends document.model.BookmarkTable {
    public document.model.ParentNode root;

    public document.model.ContentItem result;

    public void collect(document.model.ParentNode a0) {
    }

    public <T> T get(int a0) {
        return null;
    }

    public int getCount() {
        return 0;
    }

    public Level(Object a0, Object a1, boolean a2) {
    }

    public int size() {
        return 0;
    }
}
