// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ValueFormatter {
    public static String format(Double a0, double a1, String a2) {
        return null;
    }
}
