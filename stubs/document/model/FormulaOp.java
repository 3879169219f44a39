// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FormulaOp {
    public FormulaOp(int a0, int a1) {
    }

    public int getSpan() {
        return 0;
    }

    public int kind;
}
