// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class IdentValue extends CssValue {
    public IdentValue(double a0) {
    }

    public Object unit;
}
