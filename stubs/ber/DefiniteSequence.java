// Stand-in for a missing part of the document engine: only what its callers use.
package ber;

public class DefiniteSequence {
    public int encodedLength;

    public DefiniteSequence(ber.BerVector a0) {
    }
}
