// Stand-in for a missing part of the document engine: only what its callers use.
package document.core;

public class NumberUtil {
    public static long pack(float a0, Object a1) {
        return 0;
    }

    public static boolean sameClass(document.model.TripleValue a0, Object a1) {
        return false;
    }

    public static float unpackY(long a0) {
        return 0;
    }
}
