// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ByteWriter {
    public ByteWriter() {
    }

    public ByteWriter(PositionStream a0) {
    }

    public ByteWriter(DataStream a0, int a1) {
    }

    public DataStream output;

    public void writeAttributeId(byte a0) {
    }

    public Object writeByte(byte a0) {
        return null;
    }

    public void writeData(int a0, byte[] a1) {
    }

    public Object writeInt(int a0) {
        return null;
    }

    public void writeStreamHeader() {
    }

    public void writeText(String a0) {
    }

    public void writeUByte(byte a0) {
    }

    public void writeFormat(String a0, String a1) {
    }
}
