/*
 * Holds an optional minimum and maximum as nullable Double values; each getter unboxes its field
 * and returns 0.0 on null, so the plain and OrZero getters give the same results.
 */
package document.model;

public final class OptionalDoubles {
    public Double minValue;
    public Double maxValue;

    public double getMaxValue() {
        Double d = this.maxValue;
        return d != null ? d.doubleValue() : 0.0d;
    }

    public double getMinValue() {
        Double d = this.minValue;
        return d != null ? d.doubleValue() : 0.0d;
    }

    public double getMaxValueOrZero() {
        Double d = this.maxValue;
        return d != null ? d.doubleValue() : 0.0d;
    }

    public double getMinValueOrZero() {
        Double d = this.minValue;
        return d != null ? d.doubleValue() : 0.0d;
    }
}
