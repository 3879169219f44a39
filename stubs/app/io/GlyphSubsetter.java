// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class GlyphSubsetter {
    public void copyTable(TableSink a0, String a1) {
    }

    public document.model.ActionDispatcher parser;

    public void setFontName(Object a0) {
    }

    public void writeGlyphs(ParseStateHolder a0, TableSink a1) {
    }

    public void writeMetrics(TableSink a0, boolean a1) {
    }

    public int writeTo(FontData a0, Object a1) {
        return 0;
    }
}
