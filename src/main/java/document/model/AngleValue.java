/*
 * Describes a CSS angle measured in degrees. The value is printed with a "deg" suffix and matched
 * against other angles with a small tolerance.
 */
package document.model;

import app.io.BlockUtil;
import app.io.NumberFormatter;
import app.io.StringEscaper;

public final class AngleValue extends CssValue {
    public final double degrees;

    public AngleValue(double dimension) {
        // The constant 10 is passed to CssValue together with the raw dimension. The same number
        // is also kept in degrees for the overrides below.
        super(10, dimension);
        this.degrees = dimension;
    }

    @Override
    public final double getNumber() {
        return degrees;
    }

    @Override
    public final void appendTo(StringBuilder out) {
        String formatted = NumberFormatter.format(degrees);
        StringEscaper.format(out, "{0}deg", formatted);
    }

    @Override
    public final boolean isEquivalent(CssValue other) {
        if (!(other instanceof AngleValue)) {
            return false;
        }
        double otherDegrees = ((AngleValue) other).degrees;
        // Only another AngleValue can match. The two degree values are compared through
        // BlockUtil.approxEquals with tolerance 0.005, not with exact equality.
        return BlockUtil.approxEquals(degrees, otherDegrees, 0.005);
    }
}
