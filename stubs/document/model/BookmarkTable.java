// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BookmarkTable extends ComputedStyle {
    public BookmarkTable() {
    }

    public BookmarkTable(Object a0, int a1, boolean a2) {
    }

    public Object clear() {
        return null;
    }

    public <T> T find(String a0) {
        return null;
    }

    public document.EscherRecord getAt(int a0) {
        return null;
    }

    public int getCount() {
        return 0;
    }

    public ColumnState getItem(int a0) {
        return null;
    }
}
