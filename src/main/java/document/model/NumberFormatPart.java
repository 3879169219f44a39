/*
 * A layout step that carries a decimal-place count and a minimum and maximum value, bound to a
 * content context at construction.
 */
package document.model;

public final class NumberFormatPart
extends LayoutStep {
    public int decimalPlaces;
    public double maxValue;
    public double minValue;

    public NumberFormatPart(ContentContext contentContext) {
        super(contentContext);
    }
}
