// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class LongElement7 {
    public LongElement7(long[] a0) {
    }
}
