// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ByteKey {
    public ByteKey(byte[] a0) {
    }
}
