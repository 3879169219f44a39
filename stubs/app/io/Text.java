// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Text {
    public static Object DEFAULT_REPLACEMENT;

    public static boolean hasText(String a0) {
        return false;
    }

    public static String wrap(String a0, String a1) {
        return null;
    }

    public static String left(int a0, String a1) {
        return null;
    }

    public static String remove(int a0, int a1, String a2) {
        return null;
    }

    public static String replaceChars(String a0, Object a1) {
        return null;
    }

    public static String[] split(String a0, String[] a1) {
        return null;
    }
}
