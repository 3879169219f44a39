// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RowLayout extends TableRow {
    public java.util.ArrayList collectCells(Object a0, Object a1) {
        return null;
    }

    public Object firstCell;

    public int getContentWidth() {
        return 0;
    }

    public int getPreferredWidth() {
        return 0;
    }

    public int getTotalWidth() {
        return 0;
    }
}
