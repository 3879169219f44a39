// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TableElement {
    public Object getCellContent() {
        return null;
    }

    public TextProps getTextProps() {
        return null;
    }
}
