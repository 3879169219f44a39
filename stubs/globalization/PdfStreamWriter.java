// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class PdfStreamWriter extends app.io.AppearanceContext implements PdfSink {
    public document.model.ParseContext context;

    public PdfStreamWriter(app.io.DataStream a0, int a1) {
    }

    public util.SeekableStream stream;
}
