// Stand-in for a missing part of the document engine: only what its callers use.
package crypto;

public interface BlockCipher {
    int getBlockSize();

    void init(boolean a0, CipherParameters a1);

    default void prepare() {
    }

    int processBlock(int a0, int a1, byte[] a2, byte[] a3);
}
