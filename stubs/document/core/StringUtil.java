// Stand-in for a missing part of the document engine: only what its callers use.
package document.core;

public class StringUtil {
    public static boolean hasText(String a0) {
        return false;
    }

    public static String[] split(char a0, String a1) {
        return null;
    }
}
