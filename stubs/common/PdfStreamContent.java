// Stand-in for a missing part of the document engine: only what its callers use.
package common;

public class PdfStreamContent {
    public static String charToHex(int a0) {
        return null;
    }

    public PdfStreamContent(boolean a0) {
    }

    public void writeContent(app.io.ObjectWriter a0) {
    }
}
