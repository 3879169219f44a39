// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class UriUtils {
    public static Object combine(String a0, String a1) {
        return null;
    }

    public static String decode(String a0) {
        return null;
    }

    public static String getBase(String a0) {
        return null;
    }

    public static boolean isAbsolute(String a0) {
        return false;
    }

    public static ParseContext parse(String a0) {
        return null;
    }

    public static String resolve(String a0, String a1) {
        return null;
    }
}
