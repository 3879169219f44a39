/*
 * Computes a plot area inside fixed bounds by keeping reserved space on each side and deriving a
 * fitted size from what remains. layout widens the padding, calls computeSize, moves the extra
 * space from top to bottom and marks the fitted size NaN. getMinWidth and getMinHeight recompute
 * the fitted size whenever it is NaN. expandBy grows the offsets to fit larger content and also
 * clears it. Calls needing axes, points or bars throw UnsupportedOperationException.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.Bounds2;
import app.io.FloatMath;
import app.io.MathUtil;
import app.io.Matrix2;
import app.io.NumberUtil;

public final class FixedPlane implements ItemLayout {
    public Bounds2 bounds;
    public float padding;
    public boolean ignoreMargin;
    /**
     * Fitted size of the plot area; NaN until computed.
     */
    public float fittedWidth, fittedHeight;

    /**
     * Space reserved on the left, right, bottom and top sides.
     */
    public float offsetLeft, offsetRight, offsetBottom, offsetTop;

    public LayoutContext owner;

    @Override
    public final boolean expandBy(Bounds2 b) {
        if (ignoreMargin)
            return false;
        if (b.isEmpty())
            return false;
        // dx and dy are how far b starts before the origin, and dz and dw how far it reaches past
        // the bounds after that shift, each rounded to 3 decimals. For example, bounds width 100
        // with b at x -5 and width 112 give dx 5 and dz 7.
        float dx = (float) MathUtil.roundTo(-b.x, 3);
        float dz = (float) MathUtil.roundTo(b.width - bounds.width - dx, 3);
        float dy = (float) MathUtil.roundTo(-b.y, 3);
        float dw = (float) MathUtil.roundTo(b.height - bounds.height - dy, 3);
        // When b fits on every side, the method returns false and leaves the offsets and fitted
        // size untouched.
        if (dx <= 0 && dz <= 0 && dy <= 0 && dw <= 0)
            return false;
        offsetLeft += Math.max(dx, 0);
        offsetRight += Math.max(dz, 0);
        offsetTop += Math.max(dy, 0);
        offsetBottom += Math.max(dw, 0);
        // Left and right become equal to the larger of the two. Top and bottom are equalised only
        // when there is extra space.
        offsetRight = offsetLeft = Math.max(offsetLeft, offsetRight);
        if (NumberUtil.isNonZero(getExtraSpace()))
            offsetBottom = offsetTop = Math.max(offsetTop, offsetBottom);
        fittedWidth = fittedHeight = Float.NaN;
        return true;
    }

    public final void computeSize() {
        float halfWidth = getWidth() / 2;
        float halfHeight = getHeight() / 2;
        float radius;
        // At angle 0, or without options, both fitted values are the smaller half-dimension. For
        // example, 200x120 gives 60.
        if ((owner.options == null ? 0 : owner.options.angle) == 0)
            fittedWidth = fittedHeight = Math.min(halfHeight, halfWidth);
        else {
            // Otherwise sin(angle in degrees) times the larger half caps the height, and the width
            // keeps that ratio to halfWidth. For example, halves 100 and 60 at 30 degrees give
            // radius 50, height 50 and width 100.
            radius = Math.max(halfHeight, halfWidth) * (float) Math.sin((owner.options != null ? owner.options.angle : 0) * 0.017453292519943295);
            fittedHeight = Math.min(halfHeight, radius);
            fittedWidth = fittedHeight / radius * halfWidth;
        }
        // For stacked series, the leftover space on each axis is added to both opposite offsets,
        // shrinking getWidth and getHeight by twice that amount.
        if (!owner.series.isStacked())
            return;
        float dx = halfWidth - fittedWidth;
        this.offsetLeft += dx;
        this.offsetRight += dx;
        float dy = halfHeight - fittedHeight;
        this.offsetTop += dy;
        this.offsetBottom += dy;
    }

    @Override
    public final void init() {
    }

    @Override
    public final int[] getSegmentIndices(DataSeries series) {
        throw new UnsupportedOperationException( "Getting segment indices is not supported for this type of plane." );
    }

    @Override
    public final long[] getPointsOf(DataSeries series) {
        throw new UnsupportedOperationException( "Getting points is not supported for this type of plane." );
    }

    @Override
    public final void release() {
    }

    @Override
    public final int getOrientation() {
        throw new UnsupportedOperationException( "Getting OrdinateOrientation is not supported for this type of plane." );
    }

    @Override
    public final void flush() {
    }

    @Override
    public final int getDimension() {
        return 3;
    }

    @Override
    public final float getOffsetLeft() {
        return offsetLeft;
    }

    @Override
    public final float getOffsetRight() {
        return offsetRight;
    }

    @Override
    public final float getDepth() {
        throw new UnsupportedOperationException( "Z axis is not available for this type of plane." );
    }

    @Override
    public final float getThickness() {
        throw new UnsupportedOperationException( "Z axis is not available for this type of plane." );
    }

    @Override
    public final float getOffsetTop() {
        return offsetTop;
    }

    @Override
    public final float getOffsetBottom() {
        return offsetBottom;
    }

    @Override
    public final Bounds2 getBounds() {
        return bounds;
    }

    @Override
    public final Bounds2 getMargins() {
        return Bounds2.EMPTY;
    }

    @Override
    public final float getWidth() {
        return bounds.width - (offsetLeft + offsetRight);
    }

    @Override
    public final float getHeight() {
        return bounds.height - (offsetTop + offsetBottom);
    }

    @Override
    public final float getExtraSpace() {
        // Extra space is width times cos(angle) times scale divided by 1000, or 0 without options.
        // For example, width 200, angle 60 and scale 100 give 10.
        return (owner.options == null) ? 0.0F : getWidth() * (float) Math.cos((owner.options == null ? 0 : owner.options.angle) * 0.017453292519943295) * owner.options.scale / 1000.0F;
    }

    @Override
    public final LayoutOptions getScale() {
        return owner.options;
    }

    @Override
    public final float getBarWidth(int seriesIndex, int categoryIndex, int groupCount) {
        throw new UnsupportedOperationException( "Getting bar width is not supported for this type of plane." );
    }

    @Override
    public final Matrix2 getFrontOffset(int seriesIndex, int categoryIndex) {
        throw new UnsupportedOperationException( "Getting front offset matrix is not supported for this type of plane." );
    }

    @Override
    public final Matrix2 getRearOffset(int seriesIndex) {
        throw new UnsupportedOperationException( "Getting rear offset matrix is not supported for this type of plane." );
    }

    @Override
    public final long getPointsAt(double x, double y, boolean reverse) {
        throw new UnsupportedOperationException( "Getting points is not supported for this type of plane." );
    }

    @Override
    public final long pointAt(double x, double y) {
        throw new UnsupportedOperationException( "Getting points is not supported for this type of plane." );
    }

    @Override
    public final long getCenterPoint() {
        // The center is half the inner size, shifted by the left and top offsets.
        return ArrayUtils.packFloats(getWidth() / 2 + offsetLeft, getHeight() / 2 + offsetTop);
    }

    @Override
    public final void expandPadding(float left, float right, float top, float bottom) {
        // Offsets only grow: each side keeps the larger of its current and requested value.
        offsetLeft = Math.max(offsetLeft, left);
        offsetRight = Math.max(offsetRight, right);
        offsetTop = Math.max(offsetTop, top);
        offsetBottom = Math.max(offsetBottom, bottom);
    }

    @Override
    public final void layout() {
        if (!ignoreMargin)
            expandPadding(padding, padding, padding, padding);
        // Several unstacked series reserve a scaled 33 on each horizontal side and 23 on each
        // vertical side.
        if (owner.series.items.size() > 1 && !owner.series.isStacked()) {
            float x = FloatMath.scaledSize(33);
            float y = FloatMath.scaledSize(23);
            expandPadding(x, x, y, y);
        }
        computeSize();
        // The top offset shrinks by exactly what the bottom gains, so the height is unchanged.
        offsetBottom += getExtraSpace();
        offsetTop -= getExtraSpace();
        fittedWidth = fittedHeight = Float.NaN;
    }

    @Override
    public final float getMinWidth() {
        if (Float.isNaN(fittedWidth))
            computeSize();
        return fittedWidth;
    }

    @Override
    public final float getMinHeight() {
        if (Float.isNaN(fittedHeight))
            computeSize();
        return fittedHeight;
    }

    @Override
    public final ContentPart2[] getOrdinateRange() {
        throw new UnsupportedOperationException( "Getting OrdinateRange is not supported for this type of plane." );
    }
}
