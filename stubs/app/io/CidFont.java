// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CidFont {
    public static void appendWidths(IntList a0, int a1, StringBuilder a2) {
    }

    public Object baseFont;

    public static class EmbeddedFile {
        public Object program;
    }

    public app.io.CidFont.EmbeddedFile embeddedFile;

    public common.GlyphMap glyphMap;

    public int scaleWidth(Object a0) {
        return 0;
    }
}
