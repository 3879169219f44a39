// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BookmarkNode {
    public Object getFirstColumn() {
        return null;
    }

    public Object getLastColumn() {
        return null;
    }

    public boolean hasColumns() {
        return false;
    }

    public Object name;
}
