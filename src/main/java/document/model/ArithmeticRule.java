/*
 * Computes an aggregate over numbers, with the integer operation picking how: 0 sums, 1
 * multiplies, 2 keeps the minimum and 3 keeps the maximum. Operation 4 sums through the default
 * branch of applyOperation, and normalize then divides by the count, which gives the mean. A
 * caller starts from createZeroValue, folds in each operand with applyOperation and finishes with
 * normalize. Operations outside 0 to 4 sum like 0 and leave everything else to AggregateRule.
 */
package document.model;

import app.io.NumberResult;

public final class ArithmeticRule extends AggregateRule
{
    public final int operation;
    
    @Override
    public NumberResult createZeroValue() {
        // Operations 1 to 4 start from the no-argument NumberResult, so the hasValue checks in
        // applyOperation take the first operand as it is; operation 0 uses the parent's start
        // value.
        switch (this.operation) {
            case 1: {
                return new NumberResult();
            }
            case 4: {
                return new NumberResult();
            }
            case 2: {
                return new NumberResult();
            }
            case 3: {
                return new NumberResult();
            }
            default: {
                return super.createZeroValue();
            }
        }
    }
    
    @Override
    public boolean isFixed() {
        // Only the mean reports itself as not fixed; every other operation takes the parent's
        // answer.
        switch (this.operation) {
            case 4: {
                return false;
            }
            default: {
                return super.isFixed();
            }
        }
    }
    
    @Override
    public int minimumLength(final int sizeType, final NumericValue value) {
        switch (this.operation) {
            case 4: {
                // The mean keeps at least two places: sizeType 1 with 0 digits gives 2, and
                // sizeType 3 gives 3.
                return Math.max(Math.max(sizeType, value.digits), 2);
            }
            default: {
                return super.minimumLength(sizeType, value);
            }
        }
    }
    
    @Override
    public ValueBase createDefault() {
        switch (this.operation) {
            case 1: {
                return new NumericValue(0.0);
            }
            case 2: {
                return new NumericValue(0.0);
            }
            case 3: {
                return new NumericValue(0.0);
            }
            default: {
                return super.createDefault();
            }
        }
    }
    
    @Override
    public final NumberResult applyOperation(final NumberResult current, final double operand) {
        // Product, minimum and maximum use the first operand as the seed, so a product over 2, 3
        // and 4 goes 2, 6, 24 instead of multiplying by a starting zero. Sum and mean add to
        // current.value without checking hasValue.
        switch (this.operation) {
            case 0: {
                return new NumberResult(current.value + operand);
            }
            case 1: {
                if (current.hasValue) {
                    return new NumberResult(current.getValue() * operand);
                }
                return new NumberResult(operand);
            }
            case 2: {
                if (current.hasValue) {
                    return new NumberResult(Math.min(current.getValue(), operand));
                }
                return new NumberResult(operand);
            }
            case 3: {
                if (current.hasValue) {
                    return new NumberResult(Math.max(current.getValue(), operand));
                }
                return new NumberResult(operand);
            }
            default: {
                return new NumberResult(current.value + operand);
            }
        }
    }
    
    @Override
    public NumberResult normalize(final NumberResult value, final int size) {
        // Product, minimum and maximum turn an empty aggregate into 0.0, while an empty mean stays
        // without a value. For a mean, 2, 4 and 9 sum to 15, and size 3 gives 5.
        switch (this.operation) {
            case 1: {
                if (!value.hasValue) {
                    return new NumberResult(0.0);
                }
                return value;
            }
            case 4: {
                if (!value.hasValue) {
                    return new NumberResult();
                }
                return new NumberResult(value.value / size);
            }
            case 2: {
                if (!value.hasValue) {
                    return new NumberResult(0.0);
                }
                return value;
            }
            case 3: {
                if (!value.hasValue) {
                    return new NumberResult(0.0);
                }
                return value;
            }
            default: {
                return value;
            }
        }
    }
    
    public ArithmeticRule(final int operation) {
        super();
        this.operation = operation;
    }
}
