// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class ByteSink {
    public ByteSink(int a0) {
    }

    public long length() {
        return 0;
    }

    public void release() {
    }

    public void write(byte[] a0, int a1, int a2) {
    }
}
