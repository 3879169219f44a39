// Stand-in for a missing part of the document engine: only what its callers use.
package ber;

public class DefiniteStream extends ber.LimitedStream {
    public DefiniteStream(java.io.InputStream a0, int a1, int a2) {
    }

    public byte[] toByteArray() {
        return null;
    }
}
