// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class DataStream extends IntList implements engine.ByteSource {
    public void close() {
    }

    public Object commit() {
        return null;
    }

    public int getPosition() {
        return 0;
    }

    public int position() {
        return 0;
    }

    public byte[] readAll() {
        return null;
    }

    public void seek(Object a0) {
    }

    public void setPosition(long a0) {
    }

    public static <T> T write(byte[] a0, int a1, int a2) {
        return null;
    }

    public void writeByte(byte a0) {
    }
}
