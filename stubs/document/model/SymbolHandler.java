// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SymbolHandler extends ElementResult {
    public SymbolHandler(ParseContext a0, boolean a1) {
    }
}
