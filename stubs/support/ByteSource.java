// Stand-in for a missing part of the document engine: only what its callers use.
package support;

public class ByteSource implements FileSource {
    public long length() {
        return 0;
    }

    public long position() {
        return 0;
    }

    public int readByte() {
        return 0;
    }

    public void seek(long a0) {
    }
}
