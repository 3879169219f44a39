// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CollectionUtil {
    public static boolean isNullOrEmpty(Object a0) {
        return false;
    }
}
