// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class LayoutRules {
    public static Object getFieldRange(model.Shape a0, int a1) {
        return null;
    }

    public static boolean canKeep(model.ParagraphPart a0, boolean a1) {
        return false;
    }

    public static int getBreakKind(model.ParagraphPart a0) {
        return 0;
    }

    public static boolean isAtStart(model.ParagraphPart a0) {
        return false;
    }
}
