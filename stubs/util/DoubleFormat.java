// Stand-in for a missing part of the document engine: only what its callers use.
package util;

public class DoubleFormat {
    public static String format(double a0) {
        return null;
    }

    public static Object formatDigits(float a0, int a1) {
        return null;
    }
}
