// Stand-in for a missing part of the document engine: only what its callers use.
package app;

public class NumberUtil {
    public static int parseInt(Object a0) {
        return 0;
    }
}
