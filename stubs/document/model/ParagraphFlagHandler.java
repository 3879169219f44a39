// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ParagraphFlagHandler extends ElementResult {
    public Object hadMarker;

    public ParagraphFlagHandler(ParseContext a0) {
    }
}
