// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ParagraphWriter {
    public static void writeDivs(XmlWriter2 a0, Object a1, int a2) {
    }

    public static void writeFontInfo(FontInfo a0, XmlWriter2 a1) {
    }

    public static void writeFrameset(XmlWriter2 a0, Object a1, boolean a2, boolean a3, String a4) {
    }

    public static void writeShapeDefaults(XmlWriter2 a0, WriteContext a1, boolean a2) {
    }
}
