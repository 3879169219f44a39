// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class GlyphReader {
    public int glyphLength(int a0) {
        return 0;
    }

    public void seekGlyph(int a0) {
    }

    public app.io.WrappedSource stream;

    public app.io.FontTable table;
}
