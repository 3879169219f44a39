// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class MemoryStream extends DataStream {
    public document.model.EscapeSink.BufferValue buffer() {
        return null;
    }

    public int length() {
        return 0;
    }

    public MemoryStream(byte[] a0, boolean a1) {
    }

    public MemoryStream(int a0) {
    }

    public void release() {
    }

    public void seek(long a0) {
    }

    public byte[] toArray() {
        return null;
    }

    public static <T> T write(byte[] a0, int a1, int a2) {
        return null;
    }
}
