// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class TextHelpers {
    public static boolean hasFlags(int a0, int a1) {
        return false;
    }

    public static boolean isExternal(String a0) {
        return false;
    }

    public static <T> T normalize(String a0) {
        return null;
    }
}
