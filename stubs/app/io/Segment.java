// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Segment extends PointList {
    public Segment() {
    }

    public Segment(int a0) {
    }

    public PointArray points;

    public int getType() {
        return 0;
    }

    public double getWidth() {
        return 0;
    }

    public double getAdvance() {
        return 0;
    }

    public void setAdvance(double a0) {
    }

    public void setOffset(double a0) {
    }

    public document.model.LineMetrics getMetrics() {
        return null;
    }

    public Node createNode() {
        return null;
    }

    public void accept(BoundsVisitor a0) {
    }

    public void accept(SegmentVisitor a0) {
    }

    public void transformBy(Matrix2 a0) {
    }
}
