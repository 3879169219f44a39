// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FormulaFunction {
    public int precedence() {
        return 0;
    }

    public ValueBase evaluate(Cursor3 a0) {
        return null;
    }
}
