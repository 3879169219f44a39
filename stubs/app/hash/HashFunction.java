// Stand-in for a missing part of the document engine: only what its callers use.
package app.hash;

public class HashFunction {
    public void finish(byte[] a0) {
    }

    public int getSize() {
        return 0;
    }
}
