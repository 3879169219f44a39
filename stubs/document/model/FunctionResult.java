// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FunctionResult extends Declaration {
    public FunctionResult(ExpressionGroup a0, Object a1, boolean a2) {
    }
}
