// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PsLineWriter {
    public void flush(boolean a0, boolean a1) {
    }

    public PsLineWriter(DataStream a0) {
    }

    public void writeFormatLine(int a0, String a1) {
    }

    public void writeLine(String a0) {
    }
}
