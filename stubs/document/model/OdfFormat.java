// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class OdfFormat {
    public static double computeScale(Object a0, Object a1) {
        return 0;
    }

    public static Object formatFixed(int a0) {
        return null;
    }

    public static Object formatPercent(double a0) {
        return null;
    }

    public static String resolveHref(Object a0, Object a1, boolean a2) {
        return null;
    }
}
