// Stand-in for a renamed internal of Bouncy Castle (AlgorithmIdentifier): only what the glue code calls.
package app.asn1;

/**
 * An algorithm by its object identifier.
 */
public class AlgorithmId {
    /**
     * Only the identifier is kept, with no field for parameters; Bouncy Castle's
     * AlgorithmIdentifier can also carry optional algorithm parameters beside the object
     * identifier.
     */
    public final String oid;

    public AlgorithmId(String oid) {
        this.oid = oid;
    }
}
