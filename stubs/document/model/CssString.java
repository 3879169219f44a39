// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CssString extends StyleUtil {
    public CssString(String a0) {
    }

    public Token next() {
        return null;
    }

    public Token nextNonWhitespace() {
        return null;
    }

    public void pushBack() {
    }
}
