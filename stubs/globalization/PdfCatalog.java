// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class PdfCatalog {
    public PdfCatalog() {
    }

    public PdfCatalog(document.model.StyleApplier a0) {
    }

    public Object dispatcher;

    public Object language;

    public Object pageTree;

    public app.io.PackageReader resources;

    public static <T> T write(PdfStreamWriter a0) {
        return null;
    }
}
