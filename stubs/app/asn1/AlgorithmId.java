// Stand-in for a missing part of the document engine: only what its callers use.
package app.asn1;

public class AlgorithmId {
    public AlgorithmId(Object a0) {
    }
}
