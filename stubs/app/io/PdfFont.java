// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PdfFont {
    public FontFile fontFile;

    public String fontName;

    public int scale(Object a0) {
        return 0;
    }
}
