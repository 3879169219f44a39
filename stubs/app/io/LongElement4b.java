// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class LongElement4b {
    public LongElement4b(long[] a0) {
    }
}
