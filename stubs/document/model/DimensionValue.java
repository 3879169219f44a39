// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DimensionValue extends CssValue {
    public DimensionValue(Object a0, int a1) {
    }

    public static double toDouble() {
        return 0;
    }

    public int unit;

    public double value;
}
