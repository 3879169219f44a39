// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ParagraphReader {

    public static void begin(ColumnSource a0, ContainerNode a1) {
    }

    public static void readContent(ColumnSource a0, ContainerNode a1, String a2, PropertyCollection a3) {
    }

    public static void applyStyle(ColumnSource a0, ParagraphStyle a1, ContainerNode a2) {
    }

    public static void readParagraph(ColumnSource a0, String a1, FixedKindNode2 a2) {
    }

    public static void finish(ContainerNode a0) {
    }
}
