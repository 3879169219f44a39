// Stand-in for a missing part of the document engine: only what its callers use.
package support;

public class MapUtils {
    public static <T> T get(java.util.HashMap a0, Object a1) {
        return null;
    }
}
