/*
 * Operator symbol "~~" with rank 80, built from an expression context, a parent operator node and
 * a position.
 */
package document.model;

public final class DoubleTildeSymbol extends SymbolBase {
    @Override
    public final String getSymbol() {
        return "~~";
    }

    @Override
    public final int getRank() {
        return 80;
    }

    public DoubleTildeSymbol(ExpressionContext context, OperatorNode parent, int pos) {
        super(context, parent, pos);
    }
}
