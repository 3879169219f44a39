// Stand-in for a missing part of the document engine: only what its callers use.
package util;

public class SeekableStream extends support.SeekableStream {
    public <T> T copy() {
        return null;
    }

    public int getLength() {
        return 0;
    }

    public long getPosition() {
        return 0;
    }

    public int length() {
        return 0;
    }

    public app.io.PaintObject paint;

    public byte readByte() {
        return 0;
    }

    public void seek(long a0) {
    }

    public void setPosition(long a0) {
    }

    public document.model.ValueSource source;

    public boolean write(int a0, int a1, byte[] a2) {
        return false;
    }

    public static <T> T write(byte[] a0, int a1, int a2) {
        return null;
    }
}
