// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BaseRecordWriter {
    public int baseOffset;

    public BaseRecordWriter(app.io.RawSource a0) {
    }

    public app.io.RawSource output;

    public void writeByte(byte a0) {
    }

    public void writeInt(int a0) {
    }

    public void writeRecord(app.io.RawSource a0, int a1, int a2) {
    }
}
