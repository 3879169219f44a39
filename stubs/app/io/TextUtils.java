// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class TextUtils {
    public static String join(Object a0, Object a1) {
        return null;
    }
}
