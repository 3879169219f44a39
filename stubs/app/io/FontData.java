// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FontData extends FontSpec {
    public Object advanceWidth;

    public Object capHeight;

    public boolean compact;

    public Object familyName;

    public String fontName;

    public GlyphTable glyphs;

    public document.model.Scale metrics;

    public document.model.ValueSource source;

    public int style;
}
