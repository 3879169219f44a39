package document.model;

import app.io.NumberFormatter;
import app.io.StringUtils;

/**
 * Decimal value (evaluates expression string to number).
 */
public final class DecimalValue implements Cloneable {

    public final String representation;

    public DecimalValue(double value) {
        representation = NumberFormatter.format(value);
    }

    public DecimalValue(String representation) {
        if (!StringUtils.isValid(representation)) {
            this.representation = "0";
            return;
        }
        this.representation = representation;
    }

    public final double evaluate(EvalContext context) {
        String str = representation;
        double parsed = NumberFormatter.parseNumber(str);
        if (!Double.isNaN(parsed)) {
            return parsed;
        }
        double parsedRadix = AttributeCursor.parseWithRadix(str, 9, null);
        if (!Double.isNaN(parsedRadix)) {
            return parsedRadix;
        }
        return FormulaUtil.evaluate(str, context);
    }

    public final DecimalValue copy() {
        try {
            return (DecimalValue) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
