// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FontFile {
    public static class CharMap {
        public boolean hasCode(int a0, boolean a1) {
            return false;
        }
    }

    public app.io.FontFile.CharMap charMap;

    public FontEmbedding createEmbedding(boolean a0, boolean a1, boolean a2) {
        return null;
    }

    public Object faceOffset;

    public document.model.HeaderFooterTypes.Name getName() {
        return null;
    }

    public int index;

    public Object name;

    public Object program;

    public Object shared;

    public document.model.FieldBlock source;

    public int style;

    public Object writeFontFileEntry(ObjectWriter a0) {
        return null;
    }
}
