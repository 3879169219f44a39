// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CurveSegment {
    public long control1;

    public long control2;

    public CurveSegment(long a0, long a1, long a2) {
    }

    public int end;

    public long start;
}
