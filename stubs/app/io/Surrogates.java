// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Surrogates {
    public static String ensurePrefix(char a0, Object a1) {
        return null;
    }

    public static boolean equalsWithComparison(int a0, String a1, String a2) {
        return false;
    }

    public static String format(String a0, Object a1) {
        return null;
    }

    public static String format(String a0, String a1, String a2, String a3) {
        return null;
    }

    public static String format(String a0, Object a1, float a2) {
        return null;
    }

    public static int hashKey(String a0) {
        return 0;
    }

    public static boolean hasText(Object a0) {
        return false;
    }

    public static boolean keysEqual(String a0, String a1, boolean a2) {
        return false;
    }

    public static float lineEndInset(float a0, Object a1, int a2, int a3, int a4) {
        return 0;
    }

    public static long moveToward(long a0, long a1, float a2) {
        return 0;
    }

    public static String readAll(document.DiagramElement.Content a0) {
        return null;
    }
}
