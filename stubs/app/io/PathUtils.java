// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PathUtils {
    public static String combine(String a0, String a1) {
        return null;
    }

    public static String getBaseName(String a0) {
        return null;
    }

    public static int getExtension(String a0) {
        return 0;
    }

    public static String getFileName(String a0) {
        return null;
    }

    public static boolean isAbsolute(String a0) {
        return false;
    }

    public static <T> T normalize(String a0) {
        return null;
    }

    public static String parentOf(String a0) {
        return null;
    }

    public static String resolveUrl(Object a0, String a1) {
        return null;
    }

    public static java.io.File toFile(String a0) {
        return null;
    }

    public static String withFileName(String a0, int a1) {
        return null;
    }
}
