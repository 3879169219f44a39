// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MathReader extends ElementContext {
    public ElementCursor cursor;

    public static common.BitmapHeader read(MathContext a0) {
        return null;
    }
}
