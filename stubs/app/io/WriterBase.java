// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class WriterBase {
    public void addFont(String a0, FontData a1, boolean a2) {
    }

    public Object bookmark;

    public String cacheImage(byte[] a0, ImageSource a1) {
        return null;
    }

    public Object createWriter() {
        return null;
    }

    public Object defaultNames;

    public common.GlyphMap.Font font;

    public String getFontId(FontData a0) {
        return null;
    }

    public FontWriterBase[] glyphs() {
        return null;
    }

    public void writeDefs() {
    }

    public String writeImageFile(String a0, byte[] a1, boolean a2) {
        return null;
    }

    public Object writer;

    public WriterBase(document.model.XmlBuilder a0, Bookmark a1, int a2) {
    }

    public document.model.XmlPartParser.Xml xml;
}
