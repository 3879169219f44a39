// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FallbackHandler {
    public boolean accept(AttributeEvent a0) {
        return false;
    }

    public FallbackHandler(ParseContext a0, byte a1) {
    }
}
