// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Expression {
    public boolean canCollapse(Expression a0) {
        return false;
    }

    public int code;

    public static Expression COMMA;

    public double getNumber() {
        return 0;
    }

    public int kind;

    public static Object NORMAL;

    public static Object RTL;

    public static Expression SLASH;

    public static Object VERTICAL_LR;

    public static Object VERTICAL_RL;

    public int writeTo(StringBuilder a0) {
        return 0;
    }
}
