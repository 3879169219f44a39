// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Converter2 extends ResourceCallback {
    public static LayoutBounds convert(Object a0, LayoutBounds a1) {
        return null;
    }

    public void applyStyles() {
    }

    public StyleEntry2 createRoot() {
        return null;
    }

    public StyleEntry2 resolveSpan(int a0) {
        return null;
    }

    public Object builder;

    public void checkVersion() {
    }

    public ParseContext context;

    public Converter2(Document a0, HtmlNode a1, DocxWriterBase a2, LayoutHelper a3) {
    }

    public Converter2(app.io.StreamSource a0, Document a1) {
    }

    public Object document;

    public byte[] getImageRecord(int a0) {
        return null;
    }

    public Object layoutHelper;

    public Object node;

    public void readContent(byte[] a0) {
    }

    public Object reader;

    public Object stack;

    public Object writer;
}
