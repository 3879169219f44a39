// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NumberFormatter extends ValueItem {
    public static String format(double a0, Object a1, Object a2) {
        return null;
    }

    public NumberFormatter(int a0, String a1, double a2) {
    }

    public static <T> T parse(String a0, Object a1, Object a2, int a3) {
        return null;
    }
}
