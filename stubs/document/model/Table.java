// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Table extends ElementBase {
    public Object getNestingLevel() {
        return null;
    }

    public TableStyle getStyle() {
        return null;
    }
}
