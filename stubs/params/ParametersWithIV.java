// Stand-in for a missing part of the document engine: only what its callers use.
package params;

public interface ParametersWithIV {
    byte[] iv = null;

    crypto.CipherParameters parameters = null;
}
