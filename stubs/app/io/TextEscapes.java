// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class TextEscapes {
    public static Object combineAddress(String a0, String a1) {
        return null;
    }

    public static String escapeUri(String a0) {
        return null;
    }

    public static Object getAddress(Object a0) {
        return null;
    }

    public static Object getSubAddress(Object a0) {
        return null;
    }
}
