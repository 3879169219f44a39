// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Table extends ElementBase {
    public int getNestingLevel() {
        return 0;
    }

    public TableStyle getStyle() {
        return null;
    }
}
