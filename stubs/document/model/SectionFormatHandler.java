// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SectionFormatHandler extends SectionHandler {
    public SectionFormatHandler(ParseContext a0, Object a1) {
        super(a0, 0);
    }
}
