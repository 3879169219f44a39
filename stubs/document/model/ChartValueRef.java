// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChartValueRef {
    public ContainerNode3 cache;

    public Object extensions;

    public static class FormulaValue {
        public String formula;
    }

    public document.model.ChartValueRef.FormulaValue getFormula() {
        return null;
    }

    public Object numFormat;

    public int type;
}
