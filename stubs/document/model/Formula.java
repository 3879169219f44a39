// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Formula {
    public double evaluate(EvalContext a0) {
        return 0;
    }

    public String template;
}
