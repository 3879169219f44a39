// Stand-in for a missing part of the document engine: only what its callers use.
package io;

public class DataWriter {
    public DataWriter(app.io.StreamReader a0) {
    }

    public void writeByte(byte a0) {
    }

    public void writeInt(int a0) {
    }

    public void writeUInt(int a0) {
    }

    public void writeUShort(int a0) {
    }
}
