// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class XmlWriter {
    public static int scaleUnits(Object a0, FontData a1) {
        return 0;
    }

    public WriterBase target;

    public void writeGlyph(FontWriterBase a0, boolean a1) {
    }

    public document.model.XmlBuilder xml;

    public XmlWriter(WriterBase a0, int a1) {
    }
}
