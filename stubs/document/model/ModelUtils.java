// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ModelUtils {
    public static FormulaField createField(RunNode a0, FieldNode a1, FlagNode a2) {
        return null;
    }

    public static void applyDefaultTableTemplate(NodeProperties a0) {
    }
}
