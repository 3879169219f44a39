// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FontParser {
    public static document.model.GlyphReader readGlyphs(Object a0) {
        return null;
    }

    public FontFile parse(Source a0, Object a1) {
        return null;
    }
}
