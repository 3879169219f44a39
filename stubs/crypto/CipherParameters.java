// Stand-in for a missing part of the document engine: only what its callers use.
package crypto;

public class CipherParameters implements params.ParametersWithIV {
}
