// Stand-in for a missing part of the document engine: only what its callers use.
package common;

public class MapUtil {
    public static <T> T get(java.util.HashMap a0, Object a1) {
        return null;
    }
}
