// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CharUtil {
    public static boolean isWhitespace(Object a0) {
        return false;
    }
}
