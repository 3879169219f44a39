// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class PdfTrailerWriter {
    public PdfTrailerWriter() {
    }

    public PdfTrailerWriter(document.model.StyleApplier a0, int a1) {
    }

    public document.model.ParseContext context;

    public Object trailer;

    public static <T> T write(PdfStreamWriter a0) {
        return null;
    }
}
