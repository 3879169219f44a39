// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class WriterBase {
    public void addFont(String a0, FontData a1, boolean a2) {
    }

    public Object bookmark;

    public String cacheImage(byte[] a0, document.model.ImageSource a1) {
        return null;
    }

    public Object defaultNames;

    public common.GlyphMap.Font font;

    public String getFontId(FontData a0) {
        return null;
    }

    public GlyphTable glyphs() {
        return null;
    }

    public void writeDefs() {
    }

    public Object writeImageFile(String a0, byte[] a1, boolean a2) {
        return null;
    }

    public document.model.XmlWriter writer;

    public WriterBase(document.model.XmlBuilder a0, Bookmark a1, int a2) {
    }

    public document.model.XmlPartParser.Xml xml;
}
