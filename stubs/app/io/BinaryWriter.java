// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class BinaryWriter {
    public BinaryWriter(StreamReader a0, int a1) {
    }

    public StreamReader stream;

    public void writeByte(byte a0) {
    }

    public void writeBytes(byte[] a0) {
    }

    public void writeInt(int a0) {
    }

    public void writeLong(long a0) {
    }
}
