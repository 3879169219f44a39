// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SymbolBase {
    public int code() {
        return 0;
    }

    public int getRank() {
        return 0;
    }

    public String getSymbol() {
        return null;
    }

    public SymbolBase() {
    }

    public SymbolBase(ExpressionContext a0, OperatorNode a1, int a2) {
    }
}
