// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CubicSegment {
    public long control1;

    public long control2;

    public CubicSegment(CurvePath a0, int a1) {
    }

    public int end;

    public long p0;

    public long p1;

    public long p2;

    public long p3;

    public long start;
}
