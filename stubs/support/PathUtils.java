// Stand-in for a missing part of the document engine: only what its callers use.
package support;

public class PathUtils {
    public static Object extension(String a0) {
        return null;
    }

    public static class Normalize {
        public String toLowerCase() {
            return null;
        }
    }

    public static support.PathUtils.Normalize normalize(Object a0) {
        return null;
    }
}
