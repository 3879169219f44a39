// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class RandomSpi extends java.security.SecureRandomSpi {
    @Override
    protected void engineSetSeed(byte[] a0) {
    }

    @Override
    protected void engineNextBytes(byte[] a0) {
    }

    @Override
    protected byte[] engineGenerateSeed(int a0) {
        return new byte[a0];
    }
}
