// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NumericValue extends ValueBase {
    public int decimals;

    public int digits;

    public NumericValue(double a0) {
    }

    public static <T> T of(ValueBase a0, ValueBase a1, double a2, int a3) {
        return null;
    }

    public int scale;

    public int value;

    public int getKind() {
        return 0;
    }

    public static NumericValue fromArgs(Object a0, double a1, int a2) {
        return null;
    }

    public boolean autoFormat;
}
