// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FontFileReader {
    public document.model.ActionDispatcher dispatcher;

    public CmapTable readCmap() {
        return null;
    }

    public GlyphTable readGlyphTable() {
        return null;
    }

    public HeadTable readHead() {
        return null;
    }

    public void seekFace(Object a0) {
    }

    public IndexTable table(String a0) {
        return null;
    }

    public void writeCommonTables(Object a0, boolean a1) {
    }

    public void writeFont(FontFile a0, ParseStateHolder a1, ParseStateHolder a2, Object a3, FontEncoder a4, boolean a5) {
    }

    public void writeGlyphData(GlyphTable a0, FontSink a1) {
    }

    public void writeGlyphTables(ParseStateHolder a0, ParseStateHolder a1, fontdata.TableWriter a2) {
    }

    public void copyTable(fontdata.TableWriter a0, String a1) {
    }
}
