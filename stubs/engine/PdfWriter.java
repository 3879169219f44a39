// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class PdfWriter {
    public PdfWriter(ByteSink a0, int a1) {
    }

    public static <T> T write(String a0) {
        return null;
    }

    public void writeFloat(Object a0) {
    }

    public void writeFormat(String a0, String a1) {
    }

    public void writeLine(String a0) {
    }
}
