// Stand-in for a missing part of the document engine: only what its callers use.
package util;

public class TextUtil {
    public static boolean areEqual(String a0, String a1) {
        return false;
    }

    public static String concat(String a0, int a1) {
        return null;
    }

    public static boolean isNotEmpty(Object a0) {
        return false;
    }

    public static Object join(String a0, String[] a1) {
        return null;
    }

    public static String[] split(char a0, String a1) {
        return null;
    }
}
