// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class TextUtil {
    public static void append(String a0, StringBuilder a1) {
    }

    public static void appendRepeated(char a0, int a1, StringBuilder a2) {
    }

    public static void copyStream(DataStream a0, Object a1) {
    }

    public static String format(String a0, Object[] a1) {
        return null;
    }

    public static boolean hasText(Object a0) {
        return false;
    }

    public static boolean isNullOrEmpty(String a0) {
        return false;
    }
}
