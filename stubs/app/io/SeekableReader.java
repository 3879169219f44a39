// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class SeekableReader {
    public long position() {
        return 0;
    }

    public int read() {
        return 0;
    }

    public byte[] readBytes(byte[] a0, int a1, int a2) {
        return null;
    }

    public void seek(long a0) {
    }
}
