// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class TextHelper {
    public static boolean isQuoted(String a0) {
        return false;
    }

    public static String joinPath(String a0, String a1) {
        return null;
    }

    public static String unquote(String a0) {
        return null;
    }
}
