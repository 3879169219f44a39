// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StringUtils {
    public static boolean areEqual(String a0, String a1) {
        return false;
    }

    public static boolean contains(String a0, String a1, boolean a2) {
        return false;
    }

    public static boolean contentEquals(int a0, String a1, String a2) {
        return false;
    }

    public static boolean equal(String a0, String a1) {
        return false;
    }

    public static boolean equalsIgnoreCase(int a0, String a1, String a2) {
        return false;
    }

    public static void finalizePackage(globalization.PartContainer a0, boolean a1) {
    }

    public static Object formatPrefix(char a0, Object a1) {
        return null;
    }

    public static boolean hasText(String a0) {
        return false;
    }

    public static int indexOfIgnoreCase(int a0, String a1, String a2) {
        return 0;
    }

    public static boolean isAsciiLetter(char a0) {
        return false;
    }

    public static boolean isBlank(String a0) {
        return false;
    }

    public static boolean isNotEmpty(String a0) {
        return false;
    }

    public static boolean isValidName(String a0) {
        return false;
    }

    public static Object logWarning(String a0, int a1) {
        return null;
    }

    public static String readText(StreamReader a0) {
        return null;
    }

    public static String removeAny(String a0, Object a1) {
        return null;
    }

    public static String replaceRange(int a0, int a1, document.model.MatchResult.Group a2) {
        return null;
    }

    public static String replaceSpan(int a0, String a1, String a2) {
        return null;
    }

    public static boolean startsWith(int a0, String a1, String a2) {
        return false;
    }

    public static byte[] toByteArray(app.io.Bits a0) {
        return null;
    }

    public static byte[] toBytes(String a0) {
        return null;
    }

    public static char toLowerAscii(char a0) {
        return 0;
    }

    public static String toLowerCase(Object a0) {
        return null;
    }
}
