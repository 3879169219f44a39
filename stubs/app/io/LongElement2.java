// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class LongElement2 {
    public LongElement2(long[] a0) {
    }
}
