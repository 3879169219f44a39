// Stand-in for a missing part of the document engine: only what its callers use.
package util;

public class CommonUtil {
    public static Object mapGet(java.util.HashMap a0, document.model.SpanItem a1) {
        return null;
    }

    public static app.io.Bounds2 toBounds(Object a0) {
        return null;
    }

    public static long toPoints(Object a0) {
        return 0;
    }
}
