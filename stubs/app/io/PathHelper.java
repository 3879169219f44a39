// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PathHelper {
    public static String combine(String a0, String a1) {
        return null;
    }

    public static boolean isRooted(String a0) {
        return false;
    }
}
