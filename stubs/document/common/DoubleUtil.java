// Stand-in for a missing part of the document engine: only what its callers use.
package document.common;

public class DoubleUtil {
    public static int hash(double a0) {
        return 0;
    }
}
