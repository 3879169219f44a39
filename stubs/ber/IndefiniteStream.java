// Stand-in for a missing part of the document engine: only what its callers use.
package ber;

public class IndefiniteStream extends ber.LimitedStream {
    public boolean eofOn00;

    public IndefiniteStream(java.io.InputStream a0, int a1) {
    }

    public void checkForEof() {
    }
}
