// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class PdfXrefWriter {
    public PdfXrefWriter() {
    }

    public PdfXrefWriter(document.model.StyleApplier a0) {
    }

    public void write(PdfStreamWriter a0) {
    }
}
