// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldFactory {
    public static void applyBorder(Object a0, StyleWriter2 a1, boolean a2) {
    }

    public static boolean applyStyles(Object a0, Object a1, boolean a2) {
        return false;
    }

    public static boolean applyBorderStyle(BorderSpec a0, StyleWriter a1, boolean a2) {
        return false;
    }

    public static void writeSeparator(Object a0, TextWriter a1, int a2) {
    }

    public static void beginEntry(TextWriter a0, Object a1) {
    }

    public static boolean canAdvance(Object a0, Object a1) {
        return false;
    }

    public static String formatLabel(String a0, java.util.ArrayList a1, Object a2) {
        return null;
    }

    public static int codeOf(char a0) {
        return 0;
    }

    public static String combinePath(String a0, String a1) {
        return null;
    }

    public static String combinePaths(String a0, String a1) {
        return null;
    }

    public static Object CONDITION_SYNTAX;

    public static void copyParagraphFormat(ResultWriter a0, Object a1) {
    }

    public static int countLines(document.model.EscapeSink.BufferValue a0) {
        return 0;
    }

    public static app.io.StreamState create(FieldStart a0, Object a1, FieldEnd a2) {
        return null;
    }

    public static <T> T createWriter(Object a0) {
        return null;
    }

    public static byte[] decompressPcz(byte[] a0) {
        return null;
    }

    public static byte[] decompressWmz(byte[] a0) {
        return null;
    }

    public static String encodeLink(String a0) {
        return null;
    }

    public static String formatFlag(Object a0) {
        return null;
    }

    public static String formatFraction(Object a0, boolean a1) {
        return null;
    }

    public static String formatValue(Object a0) {
        return null;
    }

    public static Object fromByte(int a0) {
        return null;
    }

    public static Object fromInt(int a0) {
        return null;
    }

    public static ShapeNode getEntryFormat(int a0, Document a1, boolean a2) {
        return null;
    }

    public static Object getResultIndex(FormFieldData a0, Object a1) {
        return null;
    }

    public static int indentWidth(String a0) {
        return 0;
    }

    public static int lookupKey(String a0) {
        return 0;
    }

    public static int measure(Object a0) {
        return 0;
    }

    public static void normalizeAttributes(Object a0, Object a1) {
    }

    public static byte[] normalizeImage(byte[] a0) {
        return null;
    }

    public static int parseEntryType(Object a0) {
        return 0;
    }

    public static Object parseNumber(Object a0) {
        return null;
    }

    public static Object parseSortOrder(Object a0) {
        return null;
    }

    public static void remove(Object a0, int a1) {
    }

    public static Object REPLACEMENT;

    public static String replaceText(String a0, Object a1) {
        return null;
    }

    public static Document resolveDocument(Object a0) {
        return null;
    }

    public static String resolvePath(String a0, String a1) {
        return null;
    }

    public static String resolveRelative(String a0, String a1) {
        return null;
    }

    public static double scaled(int a0, double a1) {
        return 0;
    }

    public static void set(Object a0, int a1, Object a2, EvalScope a3) {
    }

    public static void setFieldResult(WriterContext a0, Object a1) {
    }

    public static void setTabStop(Object a0, double a1, int a2, int a3) {
    }

    public static Object toBuilder(String a0) {
        return null;
    }

    public static int toInt(Object a0) {
        return 0;
    }

    public static int toNumber(double a0) {
        return 0;
    }

    public static void writeListProperties(StyleWriter2 a0, ShapeNode2 a1, ListFormatter a2, TableHelper a3, ParagraphFormatWriter a4, boolean a5, boolean a6) {
    }

    public static WriterContext contextFor(Object a0) {
        return null;
    }

    public static void beginField(Object a0, WriterContext a1, int a2) {
    }

    public static void attachSection(Document2 a0, Object a1) {
    }

    public static boolean contains(Object a0, int a1) {
        return false;
    }

    public static Object get(Object a0, int a1, EvalScope a2, boolean a3) {
        return null;
    }

    public static void applyEntryStyle(FieldBase a0, ResultWriter a1, int a2) {
    }
}
