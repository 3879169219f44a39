/*
 * Evaluates one binary operator, chosen by the integer code in op, on two numeric operands, and
 * reports that code's precedence tier. Arithmetic codes build a NumericValue whose scale comes
 * from both operands' scales. Comparison codes yield a BoolValue. Division by zero yields an
 * ErrorValue instead of a number.
 */
package document.model;

/**
 * A binary infix operator: division, addition, multiplication, power or a comparison.
 */
public final class BinaryOperator extends BinaryNumericOperation {

  /**
   * Operator code: 0 division, 1 addition, 2 multiplication, 3 to 7 the orderings and inequality
   * labelled in precedence, 8 power; any other value behaves as equality.
   */
  public final int op;

  public BinaryOperator( final int op ) {
    this.op = op;
  }

  @Override
  public final ValueBase combine(
    final NumericValue left,
    final NumericValue right ) {

    switch ( op ) {
      case 1: { // addition
        // Sums and products keep the larger operand scale, e.g. scales 1 and 3 give 3.
        final int s = Math.max( left.scale, right.scale );
        return NumericValue.of( left, right, left.value + right.value, s );
      }
      case 2: { // multiplication
        final int s = Math.max( left.scale, right.scale );
        return NumericValue.of( left, right, left.value * right.value, s );
      }
      case 8: { // power
        // Power adds the two scales, so scales 1 and 2 give 3.
        final int s = left.scale + right.scale;
        return NumericValue.of( left, right, Math.pow( left.value, right.value ), s );
      }
      case 0: { // division
        // The divisor is tested before dividing, so the quotient is never computed for a zero
        // divisor.
        if ( right.value == 0 ) {
          return new ErrorValue( "!Zero Divide" );
        }
        // quotients keep a scale of at least 2
        final int s = Math.max( left.scale + right.scale, 2 );
        // E.g. scales 0 and 0 give 2, while scales 1 and 2 give 3.
        return NumericValue.of( left, right, left.value / right.value, s );
      }
      case 6: {
        return new BoolValue( left.value >= right.value );
      }
      case 7: {
        return new BoolValue( left.value > right.value );
      }
      case 3: {
        return new BoolValue( left.value <= right.value );
      }
      case 4: {
        return new BoolValue( left.value < right.value );
      }
      case 5: {
        return new BoolValue( left.value != right.value );
      }
      // Any code outside 0 to 8 lands here.
      default: {
        // equality
        return new BoolValue( left.value == right.value );
      }
    }
  }

  @Override
  public final int precedence() {
    // Tiers: power 2, multiplication and division 3, addition 4, the four orderings 6; equality,
    // inequality (code 5) and unknown codes fall to 7.
    switch ( op ) {
      case 0: // division
      case 2: // multiplication
        return 3;
      case 1: // addition
        return 4;
      case 3: // <=
      case 4: // <
      case 6: // >=
      case 7: // >
        return 6;
      case 8: // power
        return 2;
      default:
        return 7;
    }

  }
}
