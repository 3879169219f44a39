// Stand-in for a missing part of the document engine: only what its callers use.
package common;

public class MathUtil {
    public static double toDegrees(double a0) {
        return 0;
    }
}
