// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BlockUtil {
    public static boolean isZero(double a0) {
        return false;
    }

    public static boolean nearlyEqual(double a0, double a1, double a2) {
        return false;
    }

    public static boolean nearlyEquals(double a0, double a1, double a2) {
        return false;
    }
}
