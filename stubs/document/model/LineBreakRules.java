// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LineBreakRules {
    public static boolean canMoveDown(ChildList a0, boolean a1) {
        return false;
    }
}
