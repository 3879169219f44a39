// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class SeekableStream extends common.ByteSource {
    public void flush() {
    }

    public long getLength() {
        return 0;
    }

    public long getPosition() {
        return 0;
    }

    public long position() {
        return 0;
    }

    public Object seek(double a0) {
        return null;
    }

    public void seek(int a0, long a1) {
    }

    public void setPosition(long a0) {
    }

    public <T> T size() {
        return null;
    }

    public long tell() {
        return 0;
    }

    public void write(byte[] a0, int a1, int a2) {
    }
}
