// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class MapUtil {
    public static void put(java.util.HashMap a0, Object a1, Object a2) {
    }

    public static String remove(java.util.HashMap a0, String a1) {
        return null;
    }

    public static Object get(java.util.HashMap a0, Object a1) {
        return null;
    }

    public static Object getValue(document.model.Anchor.Fields a0, Object a1) {
        return null;
    }
}
