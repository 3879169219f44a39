// Stand-in for a renamed internal of Bouncy Castle (key bytes with their algorithm): only what the glue code calls.
package app.keys;

import app.asn1.AlgorithmId;

public class RawKey {
    public final AlgorithmId algorithm;
    public final byte[] keyBytes;

    public RawKey(AlgorithmId algorithm, byte[] keyBytes) {
        this.algorithm = algorithm;
        this.keyBytes = keyBytes;
    }
}
