// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CssIdentValue extends CssValue {
    public CssIdentValue() {
    }

    public CssIdentValue(Object a0) {
    }

    public String identifier;
}
