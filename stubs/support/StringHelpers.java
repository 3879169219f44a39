// Stand-in for a missing part of the document engine: only what its callers use.
package support;

public class StringHelpers {
    public static boolean areEqual(Object a0, String a1) {
        return false;
    }

    public static boolean equalsText(int a0, String a1, String a2) {
        return false;
    }

    public static String format(String a0, String a1) {
        return null;
    }

    public static boolean hasText(String a0) {
        return false;
    }

    public static boolean isDigit(char a0) {
        return false;
    }

    public static boolean isLetter(char a0) {
        return false;
    }

    public static boolean isSpecial(char a0) {
        return false;
    }

    public static boolean isWhitespace(char a0) {
        return false;
    }

    public static boolean matchesPrefix(int a0, String a1, String a2) {
        return false;
    }

    public static byte[] readBytes(Object a0) {
        return null;
    }

    public static Object repeat(char a0, int a1) {
        return null;
    }

    public static Object TRIM_CHARS;

    public static Object trimChars(Object a0, Object a1) {
        return null;
    }

    public static Object trimText(Object a0) {
        return null;
    }
}
