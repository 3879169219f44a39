/*
 * A formula over three operand expressions. Each operand is evaluated in the given context and the
 * three results are passed, in order, to the interpolator.
 */
package document.model;

public final class ThreeArgFormula extends Formula {
   public String operandA;
   public String operandB;
   public String operandC;
   public final Interpolator function;

   public ThreeArgFormula(String[] parts, Interpolator function) {
      // parts[0] is not stored. Operands come from parts 1 to 3, fewer than four parts throws, and
      // parts beyond index 3 are ignored.
      if(parts.length < 4) {
         throw new IllegalArgumentException("Wrong number of formula parts.\r\nParameter name: formulaParts");
      } else {
         this.operandA = parts[1];
         this.operandB = parts[2];
         this.operandC = parts[3];
         this.function = function;
      }
   }

   @Override
   public final double evaluate(EvalContext context) {
      // Operands are evaluated in order A, B, C before the interpolator is called.
      double first = FormulaUtil.evaluate(this.operandA, context);
      double second = FormulaUtil.evaluate(this.operandB, context);
      double third = FormulaUtil.evaluate(this.operandC, context);
      return this.function.interpolate(first, second, third);
   }
}
