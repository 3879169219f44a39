// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FontObject extends document.model.PdfObject {
    public FontObject(Object a0, FontFile a1, int a2, int a3) {
    }
}
