// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class LongElement9 {
    public LongElement9(long[] a0) {
    }
}
