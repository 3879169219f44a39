// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RowGroup {
    public java.util.ArrayList cells;

    public LayoutCounter getCell(int a0) {
        return null;
    }

    public ElementProps name;

    public int repeatCount;

    public TableRowStyle rowStyle;
}
