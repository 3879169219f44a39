// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class RawSource extends core.BinaryStream {
    public void put(int a0) {
    }

    public RawSource(Object a0, Object a1) {
    }

    public byte readByte() {
        return 0;
    }

    public <T> T readBytes(int a0) {
        return null;
    }

    public document.model.ColumnSource.Reader reader;

    public boolean readFlag() {
        return false;
    }

    public int readInt() {
        return 0;
    }

    public int readInt16() {
        return 0;
    }

    public long readLong() {
        return 0;
    }

    public short readShort() {
        return 0;
    }

    public int readUInt16() {
        return 0;
    }

    public int readUInt32() {
        return 0;
    }

    public int readUnsignedByte() {
        return 0;
    }

    public long readUnsignedInt() {
        return 0;
    }

    public short readUnsignedShort() {
        return 0;
    }

    public int readUShort() {
        return 0;
    }

    public short readWord() {
        return 0;
    }

    public document.model.TextEventHandler.Sink sink;

    public boolean skip() {
        return false;
    }

    public SeekableStream source;

    public SeekableStream stream;

    public Object writeAll(byte[] a0) {
        return null;
    }

    public Object writeAt(int a0, int a1, byte[] a2) {
        return null;
    }

    public void writeByte(byte a0) {
    }

    public void writeBytes(byte[] a0) {
    }

    public void writeInt(int a0) {
    }

    public void writeIntBytes(Object a0) {
    }

    public void writeLong(long a0) {
    }

    public Object writeRange(int a0, int a1, byte[] a2) {
        return null;
    }

    public void writeShort(short a0) {
    }

    public void writeShortBytes(Object a0) {
    }

    public void writeValue(int a0) {
    }
}
