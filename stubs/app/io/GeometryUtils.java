// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class GeometryUtils {
    public static int getLeft(Object a0) {
        return 0;
    }

    public static int getTop(Object a0) {
        return 0;
    }
}
