// Stand-in for a missing part of the document engine: only what its callers use.
package common;

public class GlyphMap {
    public app.io.IntMap cidToGlyph() {
        return null;
    }

    public static interface Font {
    }

    public common.GlyphMap.Font font;

    public Object toUnicode;
}
