// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CssValueCursor {
    public CssValueCursor(Object a0) {
    }

    public CssValue next() {
        return null;
    }

    public void reset() {
    }
}
