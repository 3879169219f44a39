// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapeReader {
    public boolean handleRecord(int a0, int a1, int a2, app.io.RawSource a3) {
        return false;
    }

    public Object readProperties(byte[] a0, ParagraphProperties a1, Object a2) {
        return null;
    }

    public java.util.ArrayList readShapes(ElementContext a0) {
        return null;
    }
}
