// Stand-in for a missing part of the document engine: only what its callers use.
package common;

public class PdfDocument {
    public app.io.WriterSettings settings;
}
