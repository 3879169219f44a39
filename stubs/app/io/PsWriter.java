// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PsWriter extends ByteWriter {
    public PsWriter() {
    }

    public PsWriter(Object a0, int a1) {
    }
}
