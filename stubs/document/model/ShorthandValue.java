// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShorthandValue extends ValueList {
    public ShorthandValue(CssValue a0, CssValue a1, CssValue a2, CssValue a3, PositionValue a4) {
    }

    public ShorthandValue(ValueArray a0) {
    }
}
