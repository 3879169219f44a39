// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LongElement5 {
    public TextBodyProps bodyProps;

    public LongElement9 effectRef;

    public Object extensions;

    public LongElement9 fillRef;

    public FontRef fontRef;

    public boolean hasTheme() {
        return false;
    }

    public LongElement9 lineRef;

    public Object lineWidthScale;

    public static class Modifiers {
        public double length;
    }

    public document.model.LongElement5.Modifiers modifiers;
}
