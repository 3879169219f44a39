// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RangeUtil {
    public static boolean contains(int a0, int a1, Object a2) {
        return false;
    }
}
