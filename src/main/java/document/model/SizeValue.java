/*
 * Size that is either automatic or a double value, with AUTO as a shared automatic instance.
 * Equality checks only the auto flag and, for non-automatic values, the value; width and height
 * are not compared.
 */
package document.model;

import app.io.Doubles;
import app.io.NumberFormatter;
import app.io.TableWidth;

public final class SizeValue {
    public static final SizeValue AUTO;
    public boolean auto;
    public double value;
    public float width;
    public float height;

    static {
        new TableWidth(100, 1, 1);
        int[] lookup = TableWidth.lookup;
        SizeValue sizeValue = new SizeValue();
        sizeValue.auto = true;
        AUTO = sizeValue;
    }

    public SizeValue(double value) {
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (obj != null) {
            if (this == obj) {
                return true;
            }
            if (obj.getClass() != SizeValue.class) {
                return false;
            }
            SizeValue sizeValue = (SizeValue) obj;
            boolean auto = this.auto;
            boolean otherAuto = sizeValue.auto;
            // Two automatic values are equal whatever their value; a non-automatic value is equal
            // only to another non-automatic value with the same double.
            if (auto != otherAuto || (!auto && this.value != sizeValue.value)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int[] lookup = Doubles.lookup;
        return (this.auto ? 1 : 0) * 397 ^ Doubles.hash(this.value);
    }

    public final String toString() {
        if (this.auto) {
            return "Auto";
        }
        double d = this.value;
        // Inside this open range the value is also shown through TableWidth.format in parentheses;
        // outside it only NumberFormatter.format is used.
        if (d > -657435.0d && d < 2958466.0d) {
            return d + " (" + TableWidth.format(d) + ")";
        }
        return NumberFormatter.format(d);
    }

    /**
     * Produces a non-automatic value of 0.0; the static block sets auto on one such instance to
     * build AUTO.
     */
    public SizeValue() {
    }
}
