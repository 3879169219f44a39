// Stand-in for a missing part of the document engine: only what its callers use.
package engines;

public class BlockCipherEngine {
    public void init(boolean a0, crypto.CipherParameters a1) {
    }

    public void processBlock(int a0, int a1, byte[] a2, byte[] a3) {
    }
}
