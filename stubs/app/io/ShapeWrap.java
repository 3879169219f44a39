// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ShapeWrap {
    public ShapeWrap(Object a0, String a1) {
    }

    public void writeOpacity(PdfWriter a0) {
    }
}
