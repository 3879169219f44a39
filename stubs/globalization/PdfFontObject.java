// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class PdfFontObject {
    public int writeTo(PdfStreamWriter a0) {
        return 0;
    }
}
