// Stand-in for a missing part of the document engine: only what its callers use.
package app;

public class StringUtil {
    public static boolean isBlank(Object a0) {
        return false;
    }

    public static boolean isEmpty(String a0) {
        return false;
    }

    public static boolean isNotEmpty(String a0) {
        return false;
    }

    public static String trim(String a0) {
        return null;
    }
}
