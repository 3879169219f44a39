// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ItemList2 {
    public int getBase(int a0) {
        return 0;
    }

    public int getExtent(int a0) {
        return 0;
    }

    public ColumnState getItem(int a0) {
        return null;
    }

    public java.util.ArrayList<ColumnState> items;

    public boolean secondary;
}
