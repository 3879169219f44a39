// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BorderWriter {
    public BorderWriter(int a0, byte a1) {
    }

    public ParseContext context;

    public int count;

    public static void writeBorder(Object a0, boolean a1, boolean a2, DocxWriterContext a3) {
    }

    public static void writeGrid(XmlWriter a0, TableNode a1) {
    }

    public RtfBuilder writer;
}
