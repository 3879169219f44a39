// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class SegmentRecord {
    public SegmentRecord(long a0, long a1, long a2, long a3) {
    }
}
