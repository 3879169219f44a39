// Stand-in for a missing part of the document engine: only what its callers use.
package support;

public class SeekableStream {
    public int getLength() {
        return 0;
    }

    public long getPosition() {
        return 0;
    }

    public void seek(long a0) {
    }
}
