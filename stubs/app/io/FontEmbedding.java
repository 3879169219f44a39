// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FontEmbedding {
    public int addChar(int a0) {
        return 0;
    }

    public ParseStateHolder codes;

    public FontEmbedding(FontFile a0) {
    }

    public FontFile fontFile;

    public boolean isEmpty() {
        return false;
    }

    public StateFactory loadGlyphs(GlyphRequest a0) {
        return null;
    }

    public void mapChar(int a0, int a1) {
    }

    public int mapIndex(int a0) {
        return 0;
    }

    public void prepare() {
    }

    public util.SeekableStream stream;

    public ParseStateHolder usedGlyphs;

    public void writeBytes(byte[] a0) {
    }

    public void writeEmbedded(DataStream a0) {
    }

    public void writeInt16(short a0) {
    }

    public void writeStream(StreamReader a0) {
    }

    public void writeStream(DataStream a0) {
    }

    public void writeToBuffer(StreamReader a0) {
    }

    public void writeUInt16(int a0) {
    }

    public void writeUInt32(Object a0) {
    }
}
