// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PercentValues {
    public static String formatPercent(double a0, boolean a1) {
        return null;
    }

    public static double parsePercent(String a0, double a1, Object a2) {
        return 0;
    }
}
