// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class StringTools {
    public static int compare(String a0, String a1, boolean a2) {
        return 0;
    }

    public static String format(String a0, String a1) {
        return null;
    }

    public static String format(String a0, String a1, String a2) {
        return null;
    }

    public static String format(String a0, float a1, float a2, float a3, float a4) {
        return null;
    }

    public static boolean hasText(String a0) {
        return false;
    }
}
