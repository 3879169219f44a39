// Stand-in for a missing part of the document engine: only what its callers use.
package common;

public class TextUtil {
    public static boolean areEqual(Object a0, String a1) {
        return false;
    }

    public static boolean isNotEmpty(String a0) {
        return false;
    }

    public static String substring(int a0, int a1, String a2) {
        return null;
    }
}
