// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FunctionDefinition {
    public Declaration buildDeclaration(ArgumentSet a0, int a1, boolean a2, boolean a3, model.counter.CounterState a4) {
        return null;
    }

    public Property defaultProperty(boolean a0) {
        return null;
    }

    public FunctionDefinition(Object a0, String a1, boolean a2) {
    }

    public ExpressionGroup matchArgs(ArgumentSet a0, boolean a1) {
        return null;
    }

    public Object name;

    public <T> T parse(ValueArray a0, boolean a1, boolean a2) {
        return null;
    }

    public StyleProperty parseAt(ValueArray a0, int a1, boolean a2, boolean a3, model.counter.CounterState a4) {
        return null;
    }
}
