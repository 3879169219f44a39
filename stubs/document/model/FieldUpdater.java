// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldUpdater {
    public static int getUpdateFlags(FieldState a0) {
        return 0;
    }

    public static int update(FormulaField a0, AbstractNode a1) {
        return 0;
    }
}
