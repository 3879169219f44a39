// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class ContentWriter {
    public PdfWriter out;

    public void writeCommand(String a0, String a1) {
    }

    public void writeFormatted(String a0, String a1, Object a2) {
    }
}
