// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Segment extends PointList {
    public Segment() {
    }

    public Segment(int a0) {
    }

    public PointArray points;

    public void accept(BoundsVisitor a0) {
    }

    public void accept(SegmentVisitor a0) {
    }

    public void transformBy(Matrix2 a0) {
    }
}
