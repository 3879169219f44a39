/*
 * Holds the two control points and the end point of one cubic curve step. It writes them as an
 * a:cubicBezTo element, copies them deeply, and appends an offset record to a path. applyTo takes
 * the calculator's cachedOffset as the curve's start and leaves it at the end point's offset for
 * the next segment.
 */
package document.model;

import app.io.ListUtil;
import app.io.Path3;
import app.io.SegmentRecord;

/**
 * Represents a cubic bezier curve on the path.
 *
 */
public final class CubicBezierSegment implements PathSegment, Cloneable {

    public Point2 control1;
    public Point2 control2;
    public Point2 end;

    /**
     * Reads the first three entries, so the array needs at least three; a null entry becomes a new
     * Point2.
     */
    public CubicBezierSegment(Point2[] points) {
        Point2 point = points[0];
        this.control1 = point == null ? new Point2() : point;
        point = points[1];
        this.control2 = point == null ? new Point2() : point;
        point = points[2];
        this.end = point == null ? new Point2() : point;
    }

    @Override
    public final void writeTo(XmlWriter m) {
        m.writeStart("a:cubicBezTo");
        m.writePoint(this.control1);
        m.writePoint(this.control2);
        m.writePoint(this.end);
        m.writeEnd(false);
    }

    @Override
    public final PathSegment copy() {
        CubicBezierSegment copy;
        try {
            copy = (CubicBezierSegment)this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }

        // clone shares the point objects, so each one is replaced by its own copy.
        if (copy.control1 != null) {
            copy.control1 = this.control1.copy();
        }
        if (copy.control2 != null) {
            copy.control2 = this.control2.copy();
        }
        if (copy.end != null) {
            copy.end = this.end.copy();
        }
        return copy;
    }

    @Override
    public final void applyTo(LineOffsetCalculator calc, Path3 path) {
        long w1 = calc.computeOffset(this.control1);
        long w2 = calc.computeOffset(this.control2);
        long w3 = calc.computeOffset(this.end);
        SegmentRecord sr = new SegmentRecord(calc.cachedOffset, w1, w2, w3);
        ListUtil.append(path.items, sr);
        calc.cachedOffset = w3;
    }
}
