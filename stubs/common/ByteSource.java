// Stand-in for a missing part of the document engine: only what its callers use.
package common;

public class ByteSource {
    public long getPosition() {
        return 0;
    }

    public <T> T read(byte[] a0, int a1, int a2) {
        return null;
    }
}
