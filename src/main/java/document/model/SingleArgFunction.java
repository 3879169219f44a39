/*
 * Function definition that takes exactly one argument and accepts it when its ArgumentChecker
 * approves. matchArgs tests a whole argument list. buildDeclaration tests one argument at a given
 * position and sets CounterState.value to 1 on success or 0 otherwise.
 */
package document.model;

import model.counter.CounterState;

/**
 * Single-argument function definition.
 */
public abstract class SingleArgFunction extends FunctionDefinition {

    public final ArgumentChecker checker;

    public SingleArgFunction(String name, boolean flag, Expression expression, ArgumentChecker checker) {
        // A null expression gives the base class no group.
        super(expression != null ? new ExpressionGroup(expression) : null, name, flag);
        this.checker = checker;
    }

    @Override
    public final ExpressionGroup matchArgs(ArgumentSet args, boolean flag) {
        // A list of any other length, including an empty one, returns null without consulting the
        // checker.
        if (args.items.size() == 1) {
            Expression expression = args.get(0);
            if (checker.matches(expression, flag)) {
                return new ExpressionGroup(expression);
            }
        }
        return null;
    }

    @Override
    public final Declaration buildDeclaration(ArgumentSet args, int startIndex, boolean _byRef, boolean _byVal, CounterState state) {
        // Only the argument at startIndex is tested; _byVal goes to the checker and _byRef to the
        // result.
        Expression expression = args.get(startIndex);
        ExpressionGroup group = checker.matches(expression, _byVal) ? new ExpressionGroup(expression) : null;
        if (group == null) {
            state.value = 0;
            return null;
        }
        state.value = 1;
        return new FunctionResult(group, name, _byRef);
    }
}
