/*
 * Turns an evaluated point into a packed pair of floats after scaling it. For the edge references
 * xl, xr, xt and xb it may return cachedOffset instead.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.MathUtil;

public final class LineOffsetCalculator {
    public final ShapeStyle resolver;
    public final FillFormat scaleTable;
    public final ShapeInput targetRef;
    public final EvalContext context;
    public final double boundWidth;
    public final double boundHeight;
    public boolean hasOffset;
    public double horizontalScale;
    public double verticalScale;
    public long cachedOffset;

    /**
     * The scale fields and hasOffset are not set here. computeEdge reads the scale fields as they
     * stand when it is called.
     */
    public LineOffsetCalculator(double boundWidth, double boundHeight, ShapeStyle resolver, FillFormat scaleTable, ShapeInput targetRef, EvalContext context) {
        long initial = 0L;
        this.cachedOffset = initial;
        this.boundWidth = boundWidth;
        this.boundHeight = boundHeight;
        this.resolver = resolver;
        this.scaleTable = scaleTable;
        this.targetRef = targetRef;
        this.context = context;
    }

    public final long computeOffset(Point2 point) {
        // The x edge is scaled with horizontalScale and the y edge with verticalScale, and each is
        // rounded before packing.
        long packed = ArrayUtils.packFloats((float) computeEdge(point.first, true), (float) computeEdge(point.second, false));
        // The choice depends only on the representation of the first coordinate. Any other
        // representation returns the packed value directly.
        if (!("xl".equals(point.first.representation) || "xr".equals(point.first.representation) || "xt".equals(point.first.representation) || "xb".equals(point.first.representation))) {
            return packed;
        }
        float width = (float) this.boundWidth;
        float height = (float) this.boundHeight;
        // The low 32 bits of the packed value hold the float bits of x.
        float x = Float.intBitsToFloat((int) packed);
        float y = ArrayUtils.unpackY(packed);
        // points of the x* edge references that fall inside the bounds use the cached offset
        boolean inside = 0.0F <= x && x < width + 0.0F && 0.0F <= y && y < 0.0F + height;
        return inside ? this.cachedOffset : packed;
    }

    public final double computeEdge(DecimalValue value, boolean horizontal) {
        double result = value.evaluate(this.context);
        result *= (horizontal ? this.horizontalScale : this.verticalScale);
        return MathUtil.round(result);
    }
}
