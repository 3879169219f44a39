// Stand-in for a missing part of the document engine: only what its callers use.
package lexer;

public class FontSpec {
    public boolean advance() {
        return false;
    }

    public document.model.Visitor.Current current;

    public FontSpec(int a0, byte a1) {
    }

    public document.model.CursorStep.PositionValue position;

    public Object tokens;
}
