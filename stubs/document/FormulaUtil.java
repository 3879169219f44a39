// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class FormulaUtil {
    public static void finishDrawing(Drawing a0, DocxWriterContext a1) {
    }

    public static Object writeHyperlink(String a0, String a1, String a2, String a3, Object a4, DocxWriterContext a5) {
        return null;
    }
}
