/*
 * Expression group of up to three operands, any of which may be absent.
 */
package document.model;

/**
 * Optional triple expression handling.
 */
public final class OptionalTriple extends ExpressionGroup {

    /**
     * Skips null operands, so the group keeps only those given, in order, and calls validate
     * before returning. For example, (a, null, c) yields the two arguments a then c.
     */
    private static ArgumentSet buildArgs(Expression first, Expression second, Expression third) {
        ArgumentSet args = new ArgumentSet();
        if (first != null) {
            args.add(first);
        }
        if (second != null) {
            args.add(second);
        }
        if (third != null) {
            args.add(third);
        }
        args.validate();
        return args;
    }

    public OptionalTriple(Expression first, Expression second, Expression third) {
        super(buildArgs(first, second, third));
    }

    /**
     * Builds from an existing group instead of from separate operands.
     */
    public OptionalTriple(ExpressionGroup group) {
        super(group);
    }
}
