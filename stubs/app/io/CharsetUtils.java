// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CharsetUtils {
    public static int toCodePage(int a0, Object a1) {
        return 0;
    }
}
