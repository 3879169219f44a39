// Stand-in for a missing part of the document engine: only what its callers use.
package document.common;

public class CommonUtil {
    public static boolean sameClass(Object a0, Object a1) {
        return false;
    }

    public static float unpackY(long a0) {
        return 0;
    }
}
