/*
 * Models a quadratic Bézier step that writes itself as an a:quadBezTo element, can be copied, and
 * is emitted as a curve segment from the calculator's current offset.
 */
package document.model;

import app.io.CurveSegment;
import app.io.ListUtil;
import app.io.Path3;

public final class QuadTo implements PathOp, Cloneable {
    public Point2 control;
    public Point2 end;

    @Override
    public final void write(XmlWriter w) {
        w.startElement("a:quadBezTo");
        w.writePoint(this.control);
        w.writePoint(this.end);
        w.endElement(false);
    }

    @Override
    public final PathOp copy() {
        QuadTo copy;
        try {
            // The shallow clone shares the point references, so the references are replaced below
            // with copy() of each non-null point. Null points stay null.
            copy = (QuadTo) this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
        if (this.control != null) copy.control = this.control.copy();
        if (this.end != null)     copy.end     = this.end.copy();
        return copy;
    }

    @Override
    public final void emit(LineOffsetCalculator calc, Path3 path) {
        long controlLo  = calc.computeOffset(this.control);
        long endLo      = calc.computeOffset(this.end);

        // the start offset is read after both points have been computed
        CurveSegment seg = new CurveSegment(calc.cachedOffset, controlLo, endLo);

        // add segment to path
        ListUtil.add(path.segments, seg);

        // Storing the end offset makes it the start of the next emitted operation.
        calc.cachedOffset = endLo;
    }
}
