// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BookmarkNode implements Visitable2 {
    public Object getFirstColumn() {
        return null;
    }

    public Object getLastColumn() {
        return null;
    }

    public boolean hasColumns() {
        return false;
    }

    public String name;
}
