// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TableStyleRules {
    public static void applyMarginAndAlignment(Context3 a0, Options a1) {
    }

    public static void applyTextFormatting(Context3 a0, Options a1) {
    }
}
