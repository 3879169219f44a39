// Stand-in for a missing part of the document engine: only what its callers use.
package common;

public class PictState extends parser.ParserState {
    public int backgroundColor;

    public app.io.Bounds2 clipBounds;

    public String fontName;

    public Object fonts;

    public int fontSize;

    public int fontStyle;

    public Object foregroundColor;

    public Object frameBounds;

    public static class Origin extends document.model.Origin {
        public Object x;

        public Object y;
    }

    public long origin;

    public static interface Pattern {
        default String replace(String a0, String a1) {
            return null;
        }
    }

    public common.PictState.Pattern pattern;

    public Object penPosition;

    public Object penSize;

    public double scale;

    public Object stateStack;

    public long textPosition;
}
