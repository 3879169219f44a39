// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class PdfSink {
    public void append(String a0) {
    }

    public void appendText(String a0) {
    }
}
