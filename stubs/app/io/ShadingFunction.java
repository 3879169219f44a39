// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ShadingFunction {
    public String getReference() {
        return null;
    }

    public int writeTo(ContentWriter a0) {
        return 0;
    }

    public int writeTo(PdfWriter a0) {
        return 0;
    }
}
