/*
 * Evaluates one of ten built-in functions, chosen by an integer opcode, over an ItemList of
 * argument values. The functions are logical not, and, or, a constant true, a three-way choice,
 * truncation, remainder, rounding, absolute value and sign. evaluate switches on the opcode and
 * returns a BoolValue, NumericValue or ErrorValue. minArgs and maxArgs report the same fixed
 * argument count for each opcode, and isConditional is true for opcode 9 alone.
 */
package document.model;

import app.io.MathUtil;

public final class ArithmeticFunction extends FunctionBase
{
    /**
     * Fixed at construction; an opcode outside 0 to 9 makes evaluate return false and both arity
     * methods return 0.
     */
    public final int opcode;

    public ArithmeticFunction(int opcode)
    {
        this.opcode = opcode;
    }

    @Override
    public final ValueBase evaluate(ItemList valueList)
    {
        switch (opcode)
        {
            case 5:
                return new BoolValue(!valueList.getAt(0).getBoolean());

            case 0:
                return new BoolValue(valueList.getAt(0).getBoolean()
                        && valueList.getAt(1).getBoolean());

            case 4:
                return new BoolValue(valueList.getAt(0).getBoolean()
                        || valueList.getAt(1).getBoolean());

            case 1:
                return new BoolValue(true);

            case 9:
                // When the first argument is not a BoolValue, the second argument comes back
                // unchanged, so a non-boolean condition acts like true. Otherwise true picks
                // argument 1 and false picks argument 2.
                return valueList.getAt(0) instanceof BoolValue
                        ? (valueList.getAt(0).getBoolean() ?
                        valueList.getAt(1) : valueList.getAt(2)) : valueList.getAt(1);

            case 8:
                var truncArg = valueList.getAt(0);
                // The int cast drops the fraction toward zero, so -2.7 becomes -2 and 3.9 becomes
                // 3. Values beyond the int range clamp to Integer.MIN_VALUE or MAX_VALUE.
                double truncated = (int) valueList.getAt(0).getNumber();
                var truncArgs = new ItemList(7);
                truncArgs.addOption(truncArg);
                // The original argument goes in a fresh one-item list for fromArgs, together with
                // the truncated number and a decimals argument of -1.
                return NumericValue.fromArgs(truncArgs, truncated, -1);

            case 6:
                var argX = valueList.getAt(0).getNumber();
                var argY = valueList.getAt(1).getNumber();

                // A zero divisor returns the error value before any remainder is taken.
                if (argY == 0.0d)
                    return new ErrorValue("!Zero Divide");

                NumericValue a = valueList.getAt(0) instanceof NumericValue ?
                        ((NumericValue) valueList.getAt(0)) : null;
                NumericValue b = valueList.getAt(1) instanceof NumericValue ?
                        ((NumericValue) valueList.getAt(1)) : null;
                // The result keeps the larger decimals count of the two operands, and a
                // non-numeric operand counts as 0; for example, 7.25 with 2 decimals and 3 with 0
                // gives 2.
                int decimals = Math.max(a != null ? a.decimals : 0, b != null ? b.decimals : 0);

                // Java's % keeps the sign of the dividend: -7 % 3 is -1, and 7.5 % 2 is 1.5.
                var result = argX % argY;
                return NumericValue.of(valueList.getAt(0),
                        valueList.getAt(1), result,
                        decimals);

            case 3:
                var num = valueList.getAt(0).getNumber();
                // The digit count is floored, so 1.9 means 1 digit and -0.5 means -1.
                var c = (int) Math.floor(valueList.getAt(1).getNumber());
                double round;

                if (c < 0)
                {
                    // A negative count rounds to tens, hundreds and so on. For 1234.5 with -2,
                    // temp is 100, 12.345 rounds to 12, and the result is 1200, reported with 0
                    // decimals since c is reset.
                    double temp = Math.pow(10.0d, -c);
                    c = 0;
                    round = MathUtil.roundToInteger(num / temp) * temp;
                }
                else
                {
                    round = MathUtil.roundToDecimals(num, c);
                }

                return NumericValue.of(valueList.getAt(0),
                        valueList.getAt(1), round,
                        c);

            case 7:

                var e = valueList.getAt(0) instanceof NumericValue ? (NumericValue) valueList.getAt(0) : null;
                var absArg = valueList.getAt(0);
                var absolute = Math.abs(valueList.getAt(0).getNumber());
                var absArgs = new ItemList(7);
                absArgs.addOption(absArg);
                // Decimals follow the argument when it is a NumericValue; otherwise they are 0.
                return NumericValue.fromArgs(absArgs,
                      absolute, e != null ? e.decimals : 0);

            case 2:
                var signArg = valueList.getAt(0);
                // Math.signum yields -1.0, 0.0 or 1.0, and a NaN argument stays NaN.
                var sign = Math.signum(valueList.getAt(0).getNumber());
                var signArgs = new ItemList(7);
                signArgs.addOption(signArg);
                var signValue = NumericValue.fromArgs(signArgs, sign, -1);
                signValue.autoFormat = false;
                return signValue;
        }

        // Any unknown opcode falls through to false.
        return new BoolValue(false);
    }

    @Override
    public final int minArgs()
    {
        // Argument counts: 2 for and, or, remainder and round; 1 for not, truncation, absolute and
        // sign; 0 for the constant; 3 for the choice.
        switch (opcode)
        {
            case 0:
            case 4:
            case 6:
            case 3:
                return 2;

            case 5:
            case 8:
            case 7:
            case 2:
                return 1;

            case 1:
                return 0;

            case 9:
                return 3;
        }

        return 0;
    }

    @Override
    public final int maxArgs()
    {
        // Mirrors minArgs case for case, so every known opcode takes an exact number of arguments.
        switch (opcode)
        {
            case 0:
            case 4:
            case 6:
            case 3:
                return 2;

            case 5:
            case 8:
            case 7:
            case 2:
                return 1;

            case 1:
                return 0;

            case 9:
                return 3;
        }

        return 0;
    }

    @Override
    public final boolean isConditional()
    {
        // All cases but 9 share the false return; only the value choice is conditional.
        switch (opcode)
        {
            case 0:
            case 4:
            case 6:
            case 3:

            case 5:
            case 8:
            case 7:
            case 2:

            case 1:
                return false;
            case 9:
                return true;
        }

        return false;
    }
}
