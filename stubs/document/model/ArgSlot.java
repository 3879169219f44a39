// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ArgSlot {
    public static class Expr {
        public Object evaluate(EvalContext a0) {
            return null;
        }
    }

    public document.model.ArgSlot.Expr expr;

    public boolean skip;
}
