// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CharUtils2 {
    public static char[] CHARS;

    public static char[] chars;

    public static java.util.ArrayList collect(Object a0) {
        return null;
    }

    public static byte[] encode(byte[] a0) {
        return null;
    }

    public static String formatRsid(Object a0) {
        return null;
    }

    public static char[] hexDigits;

    public static app.io.ByteState parseColor(String a0) {
        return null;
    }

    public static app.io.ByteState parseFlag(Object a0) {
        return null;
    }

    public static String shapeId(OleShape a0) {
        return null;
    }

    public static String toBase64(Object a0) {
        return null;
    }

    public static String toColorValue(app.io.ByteState a0) {
        return null;
    }

    public static void setFont(ChartProperties a0, int a1, String a2, boolean a3) {
    }

    public static void putFont(ChartProperties a0, int a1, Object a2, boolean a3) {
    }
}
