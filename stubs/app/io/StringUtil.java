// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class StringUtil {
    public static boolean contains(String a0, String a1, boolean a2) {
        return false;
    }

    public static boolean equalsOrdinal(String a0, Object a1) {
        return false;
    }

    public static String format(String a0, String a1) {
        return null;
    }

    public static boolean isNotEmpty(String a0) {
        return false;
    }

    public static void prepareForSave(PackageBase a0, boolean a1) {
    }

    public static boolean startsWith(int a0, String a1, String a2) {
        return false;
    }

    public static String toHex(int a0, byte[] a1, int a2, boolean a3) {
        return null;
    }
}
