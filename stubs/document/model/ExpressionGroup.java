// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ExpressionGroup extends StyleValue {
    public void appendTo(StringBuilder a0) {
    }

    public ExpressionGroup(Object a0) {
    }

    public app.io.FontFace first() {
        return null;
    }

    public CssValue get() {
        return null;
    }

    public void reset() {
    }

    public int size() {
        return 0;
    }
}
