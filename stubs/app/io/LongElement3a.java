// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class LongElement3a {
    public LongElement3a(long[] a0) {
    }
}
