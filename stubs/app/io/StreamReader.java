// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class StreamReader extends document.core.Source implements document.model.RecordHandler.CursorValue, ByteSink, Source {
    public void close() {
    }

    public void dispose() {
    }

    public byte[] finish() {
        return null;
    }

    public byte[] getBuffer() {
        return null;
    }

    public int getPosition() {
        return 0;
    }

    public int length() {
        return 0;
    }

    public boolean moveTo(int a0, long a1) {
        return false;
    }

    public int size() {
        return 0;
    }

    public int position() {
        return 0;
    }

    public <T> T read() {
        return null;
    }

    public <T> T read(byte[] a0, int a1, int a2) {
        return null;
    }

    public char readByte() {
        return 0;
    }

    public Object seek(int a0, int a1) {
        return null;
    }

    public void seek(long a0) {
    }

    public void setLength(long a0) {
    }

    public void setPosition(long a0) {
    }

    public StreamReader() {
    }

    public StreamReader(byte[] a0, boolean a1) {
    }

    public StreamReader(int a0) {
    }

    public StreamReader(RawSource a0, Charset a1, int a2) {
    }

    public byte[] toArray() {
        return null;
    }

    public byte[] toByteArray() {
        return null;
    }

    public static <T> T write(byte[] a0, int a1, int a2) {
        return null;
    }

    public void writeByte(byte a0) {
    }

    public void writeInt(int a0, int a1) {
    }

    public int writeTo(Story a0) {
        return 0;
    }
}
