// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FontWriterBase {
    public StateFactory createTableFor(FontFile a0) {
        return null;
    }

    public FontData font;

    public FontWriterBase(FontData a0) {
    }

    public static class GlyphIds {
        public int count;

        public int idAt(int a0) {
            return 0;
        }
    }

    public app.io.FontWriterBase.GlyphIds glyphIds;

    public boolean isCompact() {
        return false;
    }

    public int mapGlyphId(int a0) {
        return 0;
    }

    public void writeSubsetData(ByteSink a0) {
    }

    public void writeToStream(StreamReader a0) {
    }

    public void writeUnsupported(ByteSink a0) {
    }
}
