// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public interface DataWriter {
    void writeByte(byte a0);

    Object writeUInt16(int a0);

    void writeUInt24(int a0);

    void writeUInt32(int a0);
}
