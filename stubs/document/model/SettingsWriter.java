// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SettingsWriter {
    public static void writeDivs(XmlWriter a0, Object a1, int a2) {
    }

    public static void writeFrameset(XmlWriter a0, Object a1, boolean a2, boolean a3, String a4) {
    }

    public static void writeRsids(DocumentSettings a0, XmlWriter a1, int a2) {
    }

    public static void writeShapeDefaults(XmlWriter a0, DocumentPart a1, boolean a2) {
    }

    public static boolean writeParagraphProperties(TableCellStyle a0, DocxWriterContext a1) {
        return false;
    }

    public static void writeSectionProperties(StyledNode a0, DocxWriterContext a1) {
    }
}
