package document.model;

import app.io.StringUtils;

public abstract class BinaryNumericOperation extends FormulaFunction implements Resolvable {

    /**
     * Reads the arguments in order and returns early at the first one that is an error or a
     * string. The second argument is never read when the first one fails.
     */
    @Override
    public final ValueBase evaluate(Cursor3 context) {
        ValueBase first = context.nextArgument();
        if (first.isError()) {
            return first;
        }
        StringValue string = (StringValue) (StringValue.class.isInstance(first) ? first : null);
        // A string that starts with a digit gives the default error; any other string is turned
        // into its matching error value.
        if (string != null) {
            return
                StringUtils.isNotEmpty(string.text)
                && Character.isDigit(string.text.charAt(0))
                    ? ErrorValue.defaultError()
                    : ErrorValue.errorFor(string.text);
        }
        ValueBase second = context.nextArgument();
        if (second.isError()) {
            return second;
        }
        StringValue string2 = (StringValue) (StringValue.class.isInstance(second) ? second : null);
        if (string2 != null) {
            return
                StringUtils.isNotEmpty(string2.text)
                && Character.isDigit(string2.text.charAt(0))
                    ? ErrorValue.defaultError()
                    : ErrorValue.errorFor(string2.text);
        }
        // Non-numeric, non-string arguments count as zero and do not reach combine.
        NumericValue num = (NumericValue) (!NumericValue.class.isInstance(first) ? null : first);
        if (num == null) {
            return new NumericValue(0.0);
        }
        NumericValue num2 = (NumericValue) (!NumericValue.class.isInstance(second) ? null : second);
        if (num2 == null) {
            return new NumericValue(0.0);
        }
        // The arguments are passed in reverse order: the second argument comes first.
        return combine(num2, num);
    }

    public abstract ValueBase combine(NumericValue numericValue, NumericValue numericValue2);
}
