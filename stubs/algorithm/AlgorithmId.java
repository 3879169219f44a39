// Stand-in for a renamed internal of Bouncy Castle (AlgorithmIdentifier): only what the glue code calls.
package algorithm;

/**
 * An algorithm by its JCA name.
 */
public class AlgorithmId {
    /**
     * Only the algorithm is kept, with no field for parameters; Bouncy Castle's
     * AlgorithmIdentifier can also carry optional algorithm parameters beside it.
     */
    public final String algorithm;

    public AlgorithmId(String algorithm) {
        this.algorithm = algorithm;
    }
}
