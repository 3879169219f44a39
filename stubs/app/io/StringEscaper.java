// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class StringEscaper {
    public static void append(String a0, StringBuilder a1) {
    }

    public static void appendEscaped(String a0, StringBuilder a1) {
    }

    public static void appendEscaped(StringBuilder a0, String a1, int a2) {
    }

    public static void appendFormat(StringBuilder a0, String a1, Object a2) {
    }

    public static void appendFormat(StringBuilder a0, String a1, int a2, int a3, int a4, int a5) {
    }

    public static void appendFormatted(StringBuilder a0, String a1, String a2) {
    }

    public static void appendTo(Object a0, StringBuilder a1) {
    }

    public static int compare(int a0, int a1) {
        return 0;
    }

    public static int compareInts(int a0, int a1) {
        return 0;
    }

    public static byte[] compress(int a0, StreamReader a1) {
        return null;
    }

    public static android.graphics.Paint createPaint(String a0, float a1, int a2) {
        return null;
    }

    public static void deflate(StreamReader a0, StreamReader a1, int a2) {
    }

    public static String escape(String a0) {
        return null;
    }

    public static void escape(String a0, StringBuilder a1) {
    }

    public static void escapeInto(String a0, StringBuilder a1) {
    }

    public static String format(StringBuilder a0, String a1, String a2) {
        return null;
    }

    public static boolean hasText(String a0) {
        return false;
    }

    public static byte[] inflate(int a0, int a1, byte[] a2) {
        return null;
    }

    public static TableWidth parseDate(String a0, Object a1, int a2) {
        return null;
    }

    public static String replaceAll(StringBuilder a0, String a1, String a2) {
        return null;
    }

    public static Object toInt(int a0, byte[] a1) {
        return null;
    }

    public static void transfer(StreamReader a0, StreamReader a1, int a2) {
    }

    public static <T> T write(String a0, StringBuilder a1) {
        return null;
    }
}
