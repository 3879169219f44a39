// Stand-in for a missing part of the document engine: only what its callers use.
package lexer;

public class FontSpec {
    public boolean advance() {
        return false;
    }

    public Object current;

    public FontSpec(int a0, byte a1) {
    }

    public int position;

    public Object tokens;
}
