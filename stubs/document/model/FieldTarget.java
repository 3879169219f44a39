// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldTarget {

    public void insertField(FormulaField a0, AbstractNode a1, boolean a2) {
    }
}
