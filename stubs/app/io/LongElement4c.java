// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class LongElement4c {
    public LongElement4c(long[] a0) {
    }
}
