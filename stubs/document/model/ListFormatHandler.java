// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ListFormatHandler extends ListHandler {
    public ListFormatHandler(ParseContext a0) {
        super(a0, 0);
    }
}
