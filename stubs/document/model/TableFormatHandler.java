// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TableFormatHandler extends TableHandler {
    public TableFormatHandler(ParseContext a0, int a1) {
        super(a0);
    }
}
