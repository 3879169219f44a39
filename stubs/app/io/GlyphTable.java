// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class GlyphTable {
    public static ByteState EMPTY;

    public StateFactory entries;

    public GlyphEntry fallback;

    public FontInfo getFont(document.model.FontRequest a0) {
        return null;
    }

    public int glyphIndex(char a0) {
        return 0;
    }

    public Object glyphs;

    public ParseStateHolder resolveUsed(ParseStateHolder a0) {
        return null;
    }

    public void save(StreamTarget a0) {
    }
}
