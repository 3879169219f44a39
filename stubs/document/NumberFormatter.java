// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class NumberFormatter {
    public static String format(double a0, boolean a1) {
        return null;
    }
}
