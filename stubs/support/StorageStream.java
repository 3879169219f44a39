// Stand-in for a missing part of the document engine: only what its callers use.
package support;

public class StorageStream {
    public int length() {
        return 0;
    }

    public <T> T read(byte[] a0, int a1, int a2) {
        return null;
    }

    public void seek(long a0) {
    }
}
