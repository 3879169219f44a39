// Stand-in for a missing part of the document engine: only what its callers use.
package common;

public class ObjectUtil {
    public static void put(java.util.HashMap a0, Object a1, Object a2) {
    }

    public static void checkNotNull(String a0, String a1) {
    }

    public static void putValue(java.util.HashMap a0, String a1, String a2) {
    }
}
