// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Analysis {
    public static int isHidden(LayoutPart a0) {
        return 0;
    }

    public static boolean isLastRow(Object a0) {
        return false;
    }

    public static boolean isTerminal(Object a0) {
        return false;
    }

    public static int measureRow(TableRow a0, int a1) {
        return 0;
    }

    public static void parseInto(String a0, Object a1) {
    }

    public static void updateRow(TableRow a0) {
    }
}
