// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NodeFactory {
    public static NumericValue parseFormulaNode(AutoTextHandler a0, String a1) {
        return null;
    }


    public static <T> T createField(Object a0, Object a1, Object a2) {
        return null;
    }

    public static ValueBase parseFormula(LinkedListHolder a0) {
        return null;
    }
}
