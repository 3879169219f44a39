// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Normalizer {
    public static void normalizeAttributes(ParagraphAttributes a0) {
    }

    public static void normalizeParagraph(ParagraphNode a0) {
    }

    public static void normalizeRow(Object a0) {
    }

    public static void normalizeStyle(Style a0) {
    }
}
