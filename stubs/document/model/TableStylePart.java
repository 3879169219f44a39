// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TableStylePart {
    public Object cellStyle;

    public Object chartProps;

    public Object paraStyle;

    public Object runProps;

    public Object tableProps;

    public boolean isEqual(TableStylePart a0) {
        return false;
    }

    public TableStylePart(int a0, Object a1) {
    }
}
