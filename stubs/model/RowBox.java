// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class RowBox extends model.LayoutBox {
    public Object firstChild;

    public Object parentBox;

    public Object part;

    public boolean isHeaderRow() {
        return false;
    }
}
