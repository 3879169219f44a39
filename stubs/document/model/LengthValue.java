// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LengthValue extends CssValue {
    public double amount;

    public LengthValue(double a0, int a1) {
    }

    public int px;

    public Object unit;

    public int unitCode;
}
