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

    public document.model.FunctionDefinition.SyntaxValue Syntax;

    public static class SyntaxValue {
        public Object anyOf(Object a0, Object a1, Object a2) {
            return null;
        }

        public Object anyOf(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7, Object a8, Object a9, Object a10, Object a11, Object a12, Object a13, double a14, double a15, int a16, Object a17, Object a18, int a19, int a20, Object a21, Object a22, Object a23, Object a24, Object a25) {
            return null;
        }

        public Object anyOf(int a0, Object a1, common.PointList a2, Object a3, Object a4, Object a5, Object a6, Object a7, Object a8, Object a9) {
            return null;
        }

        public Object anything;

        public Object argument;

        public Object comma;

        public Object expression;

        public Object identifier;

        public Object optionalArgument;

        public Object sequence(Object a0, Object a1) {
            return null;
        }

        public Object sequence(Object a0, Object a1, Object a2) {
            return null;
        }

        public Object typeOf(Object a0) {
            return null;
        }
    }
}
