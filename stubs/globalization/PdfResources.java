// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class PdfResources extends app.io.PackageReader {
    public PdfResources() {
    }

    public PdfResources(document.model.StyleApplier a0) {
    }
}
