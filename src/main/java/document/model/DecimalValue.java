/*
 * Holds a number as text and turns it into a double on demand. evaluate tries three readings in
 * order: a plain number, then AttributeCursor.parseWithRadix with argument 9, then a formula
 * evaluated against the given context. The first reading that gives a non-NaN value wins.
 */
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

    /**
     * Text rejected by StringUtils.isValid is replaced with "0", so representation is never left
     * holding that text.
     */
    public DecimalValue(String representation) {
        if (!StringUtils.isValid(representation)) {
            this.representation = "0";
            return;
        }
        this.representation = representation;
    }

    public final double evaluate(EvalContext context) {
        String text = representation;
        double parsed = NumberFormatter.parseNumber(text);
        if (!Double.isNaN(parsed)) {
            return parsed;
        }
        double parsedRadix = AttributeCursor.parseWithRadix(text, 9, null);
        if (!Double.isNaN(parsedRadix)) {
            return parsedRadix;
        }
        return FormulaUtil.evaluate(text, context);
    }

    /**
     * A shallow clone is enough, since the only field is an immutable String.
     */
    public final DecimalValue copy() {
        try {
            return (DecimalValue) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
