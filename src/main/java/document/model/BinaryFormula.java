/*
 * Two-operand formula node: the constructor keeps parts 1 and 2 of a split formula as operand
 * texts, and evaluate resolves left then right through FormulaUtil before the operator combines
 * the two doubles.
 */
package document.model;

public final class BinaryFormula extends Formula {
    public final Operator operator;
    public String leftOperand;
    public String rightOperand;

    public BinaryFormula(String[] formulaParts, Operator operator) {
        // Part 0 is not read here, and an array with fewer than three parts is rejected.
        if (formulaParts.length < 3)
            throw new IllegalArgumentException("Wrong number of formula parts.\r\nParameter name: formulaParts");
        this.leftOperand = formulaParts[1];
        this.rightOperand = formulaParts[2];
        this.operator = operator;
    }

    @Override
    public final double evaluate(EvalContext evaluator) {
        double left = FormulaUtil.evaluate(this.leftOperand, evaluator);
        double right = FormulaUtil.evaluate(this.rightOperand, evaluator);
        return this.operator.compute(left, right);
    }
}
