// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ValueResult extends AbstractNode {
    public ValueResult(FormulaField a0, ValueBase a1) {
    }
}
