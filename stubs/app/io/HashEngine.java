// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class HashEngine {
    public void doFinal(int a0, byte[] a1) {
    }

    public int getDigestSize() {
        return 0;
    }

    public void reset() {
    }

    public boolean update(byte[] a0, int a1, int a2) {
        return false;
    }
}
