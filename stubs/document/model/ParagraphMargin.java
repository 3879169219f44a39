// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ParagraphMargin {
    public double getInheritedDimension() {
        return 0;
    }

    public double getMaxValue() {
        return 0;
    }

    public double getMinValue() {
        return 0;
    }

    public double getTrailingDimension() {
        return 0;
    }

    public Object leadingValue;

    public Object trailingValue;
}
