// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ParagraphRules {
    public static TableCellStyle formattingOf(ShapeNode2 a0) {
        return null;
    }

    public static boolean isBoundary(ShapeNode2 a0, TableCellStyle a1) {
        return false;
    }

    public static app.io.NameIndex NAMES;
}
