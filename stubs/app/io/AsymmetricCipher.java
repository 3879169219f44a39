// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public interface AsymmetricCipher {
    int getInputLimit();

    int getOutputLimit();

    default void init(boolean a0, CipherParams a1) {
    }

    byte[] processBlock(int a0, byte[] a1);
}
