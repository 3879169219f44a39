// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DrawingTextWriter {

    public static void writeBodyProperties(String a0, TextBodyProps a1, DocxWriterContext a2) {
    }

    public static void writeParagraph(Container3 a0, DocxWriterContext a1) {
    }

    public static void writeStyleProps(String a0, PropertyBag a1, DocxWriterContext a2) {
    }

    public static void writeRunProps(String a0, ParagraphProps a1, DocxWriterContext a2) {
    }
}
