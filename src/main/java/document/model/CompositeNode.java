/*
 * Expression node holding an opcode, child expressions and an Operator2 default.
 */
package document.model;

public final class CompositeNode extends  ExpressionBase {
    public  Operator2 defaultValue;
    public ExpressionBase[] children;

    public  CompositeNode(int opcode)
    {
        super(opcode);
    }
}
