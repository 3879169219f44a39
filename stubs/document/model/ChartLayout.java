// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChartLayout {
    public static long interpolate(long a0, long a1, float a2) {
        return 0;
    }

    public static boolean isInvalid(double a0) {
        return false;
    }

    public static boolean isOutside(Object a0, double a1) {
        return false;
    }

    public static java.util.ArrayList split(long[] a0, int[] a1) {
        return null;
    }
}
