// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class LongElement5 {
    public LongElement5(long[] a0) {
    }
}
