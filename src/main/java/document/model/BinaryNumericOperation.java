/*
 * Evaluates a two-argument numeric formula function by reading both arguments in order from the
 * cursor and passing the two numbers to the subclass's combine. An error argument is returned as
 * it is, and a string argument becomes an error value. Any other non-number gives zero without
 * calling combine.
 */
package document.model;

import app.io.StringUtils;

public abstract class BinaryNumericOperation extends FormulaFunction implements Resolvable {

    @Override
    public final ValueBase evaluate(Cursor3 context) {
        // Arguments are consumed one at a time, so the second is read only after the first has
        // passed the error and string checks.
        ValueBase first = context.nextArgument();
        if (first.isError()) {
            return first;
        }
        StringValue firstString = (StringValue) (StringValue.class.isInstance(first) ? first : null);
        // A firstString that starts with a digit gives the default error; any other firstString is turned
        // into its matching error value.
        if (firstString != null) {
            return
                StringUtils.isNotEmpty(firstString.text)
                && Character.isDigit(firstString.text.charAt(0))
                    ? ErrorValue.defaultError()
                    : ErrorValue.errorFor(firstString.text);
        }
        ValueBase second = context.nextArgument();
        if (second.isError()) {
            return second;
        }
        StringValue secondString = (StringValue) (StringValue.class.isInstance(second) ? second : null);
        // Same rule as for the first argument: text beginning with a digit gives the default
        // error, and any other text gives its matching error.
        if (secondString != null) {
            return
                StringUtils.isNotEmpty(secondString.text)
                && Character.isDigit(secondString.text.charAt(0))
                    ? ErrorValue.defaultError()
                    : ErrorValue.errorFor(secondString.text);
        }
        // Non-numeric, non-firstString arguments count as zero and do not reach combine.
        NumericValue firstNumber = (NumericValue) (!NumericValue.class.isInstance(first) ? null : first);
        if (firstNumber == null) {
            return new NumericValue(0.0);
        }
        NumericValue secondNumber = (NumericValue) (!NumericValue.class.isInstance(second) ? null : second);
        if (secondNumber == null) {
            return new NumericValue(0.0);
        }
        // The arguments go in reversed: the second argument is combine's first parameter and the
        // first argument is its second.
        return combine(secondNumber, firstNumber);
    }

    public abstract ValueBase combine(NumericValue numericValue, NumericValue numericValue2);
}
