// Stand-in for a renamed internal of Bouncy Castle (a digest's AlgorithmIdentifier): only what the glue code calls.
package app.x509;

import app.asn1.DerNull;
import app.nist.Oid;

public class DigestAlgorithm {
    public final Oid algorithm;
    public final DerNull parameters;

    public DigestAlgorithm(Oid algorithm, DerNull parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }
}
