// Stand-in for a missing part of the document engine: only what its callers use.
package core;

public class Utils {
    public static boolean hasText(String a0) {
        return false;
    }

    public static String format(String a0, Object... a1) {
        return null;
    }

    public static String concat(String a0, String a1) {
        return null;
    }

    public static byte[] readAll(java.io.InputStream a0) {
        return null;
    }

    public static String toHex(int a0, byte[] a1, int a2, boolean a3) {
        return null;
    }
}
