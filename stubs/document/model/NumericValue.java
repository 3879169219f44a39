// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NumericValue {
    public Object decimals;

    public int digits;

    public NumericValue(double a0) {
    }

    public static <T> T of(NumericValue a0, NumericValue a1, double a2, int a3) {
        return null;
    }

    public int scale;

    public int value;
}
