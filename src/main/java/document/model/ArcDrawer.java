/*
 * Tests whether a point packed into a long lies inside an elliptical ring sector, and builds the
 * closed outline of such a sector for measuring. The static helpers unpack both points, subtract
 * the center, and compare either the ellipse equation or a normalized angle in degrees against the
 * requested range. drawSector builds a path from an outer ray cast. It then closes the path with
 * either an arc through that cast's start, mid and end points, or a reversed inner cast joined by
 * two lines. The path goes into a Declaration, which is passed to BoxMeasurer along with the
 * series values picked by valueSet. drawSector casts renderer to DataSeries and context to
 * LayoutContext2, so it needs fields of those types.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.BlockUtil;
import app.io.Bounds2;
import app.io.Declaration;
import app.io.ListUtil;
import app.io.Path3;
import app.io.RayCast;

public final class ArcDrawer {
    public final Cloneable renderer;

    public final Object context;

    public int xScale;
    public int yScale;
    public int lineWidth;

    public ArcDrawer(NodeWrapper container, ParagraphStyle renderer) {
        xScale = 1;
        yScale = 1;
        lineWidth = 1;

        this.renderer = renderer;
        context = container;
    }

    /**
     * Shrinks the box vertically by the same inset at top and bottom when the angle is negative or
     * at least 180, keeping x and width. The inset is (1 - height/width) * height / 6. For
     * example, width 120 and height 60 give (1 - 0.5) * 60 / 6 = 5, so y moves down 5 and the
     * height becomes 50. When height exceeds width the inset is negative and the box grows. Any
     * other angle returns s itself.
     */
    public static Bounds2 cornerInset(Bounds2 s, double angle) {
        if ((angle < 0.0 || BlockUtil.greaterOrEqual(angle, 180.0))) {
            float height = s.height;
            float width = s.width;
            float inset = (1.0F - height / width) * height / 6.0F;
            return new Bounds2(s.x, s.y + inset, width, height - inset * 2.0F);
        }

        return s;
    }

    // A point is packed into a long: x in the low 32 bits, y in the high 32 bits.
    public static boolean isInsideSector(
            long point,
            float rx,
            float ry,
            long center)
    {
        // Offset of the point from the center, repacked with x in the low half and y in the high
        // half, then unpacked again below.
        long offset = ArrayUtils.packFloats(
                Float.intBitsToFloat((int) point) - Float.intBitsToFloat((int) center),
                ArrayUtils.highFloat(point) - ArrayUtils.highFloat(center));
        float dx = Float.intBitsToFloat((int) offset);
        float xTerm = dx * dx / (rx * rx);
        float dy = ArrayUtils.highFloat(offset);
        // Ellipse test (dx/rx)^2 + (dy/ry)^2 <= 1, with the boundary counting as inside. For
        // example, rx 2, ry 1 and offset (1, 0.5) give 0.25 + 0.25 = 0.5, so the point is inside.
        return BlockUtil.floatLessOrEqual(ArrayUtils.highFloat(offset) * dy / (ry * ry) + xTerm, 1.0F);
    }

    /**
     * Direction from b to a in degrees: atan2(dy, dx) times 180/pi, passed through
     * BlockUtil.normalizeAngle. For example, a at (0, 1) and b at (0, 0) give atan2(1, 0) = pi/2,
     * which is 90 degrees.
     */
    public static double angleBetween(long a, long b)
    {
        long offset = ArrayUtils.packFloats(
                Float.intBitsToFloat((int) a) - Float.intBitsToFloat((int) b),
                ArrayUtils.highFloat(a) - ArrayUtils.highFloat(b));
        return BlockUtil.normalizeAngle(
                Math.atan2(ArrayUtils.highFloat(offset), Float.intBitsToFloat((int) offset)) * 57.29577951308232);
    }

    /**
     * rangeEnd acts as a sweep added to rangeStart, not as an absolute end angle. The point must
     * be inside the outer ellipse. It must also lie outside the inner ellipse, but only when both
     * inner radii pass BlockUtil.isInvalid. Finally, its angle from the center must fall within
     * the swept range.
     */
    public static boolean isInAngleRange(
            long point,
            long center,
            double rangeStart,
            double rangeEnd,
            float outerRadiusH,
            float outerRadiusV,
            float innerRadiusH,
            float innerRadiusV)
    {
        if (!ArcDrawer.isInsideSector(point, outerRadiusH, outerRadiusV, center))
            return false;
        if (!BlockUtil.isInvalid(innerRadiusH) && !BlockUtil.isInvalid(innerRadiusV)
                && ArcDrawer.isInsideSector(point, innerRadiusH, innerRadiusV, center))
            return false;

        double angle = ArcDrawer.angleBetween(point, center);
        // A negative sweep is turned into a positive one that ends where the old one started. For
        // example, start 90 with sweep -30 becomes start 60 with sweep 30.
        if (rangeEnd < 0.0) {
            rangeStart += rangeEnd;
            rangeEnd = Math.abs(rangeEnd);
        }

        // A sweep of a full turn or more accepts every point that passed the radius tests.
        if (BlockUtil.greaterOrEqual(rangeEnd, 360.0))
            return true;

        double startAngle = BlockUtil.normalizeAngle(rangeStart);
        double endAngle = BlockUtil.normalizeAngle(rangeEnd + startAngle);

        // When the normalized end lands below the start, the range crosses zero. The angle then
        // matches if it lies from the start up to 360, or at or below the end. For example, start
        // 300 and end 30 accept both 320 and 10.
        if (startAngle > endAngle) {
            return BlockUtil.greaterOrEqual(angle, startAngle) &&
                   BlockUtil.lessOrEqual(angle, 360.0) ||
                   BlockUtil.lessOrEqual(angle, endAngle);
        }

        return BlockUtil.greaterOrEqual(angle, startAngle) && BlockUtil.lessOrEqual(angle, endAngle);
    }

    /**
     * Builds one closed sector outline from start and sweep inside bound, optionally cut out by
     * floorBound, and passes it to BoxMeasurer.
     */
    public void drawSector(
            double start,
            double sweep,
            Bounds2 bound,
            Bounds2 floorBound,
            int valueSet)
    {
        Declaration declaration = new Declaration();
        Path3 path = new Path3(0);
        RayCast outerCast = new RayCast(bound, start, sweep);

        path.addSegment(outerCast);
        // With no inner bound the shape is closed by an arc through the outer cast's start, mid
        // and end points.
        if (floorBound.isEmpty()) {
            path.addArc(new long[] {
                outerCast.getStart(), outerCast.getMid(), outerCast.getEnd()
            }, false);
        } else {
            // The inner cast runs backwards, from start + sweep by -sweep, so its end sits at
            // angle start. The first line therefore joins the two points at angle start, and the
            // second joins the two points at angle start + sweep.
            RayCast innerCast = new RayCast(floorBound, start + sweep, -sweep);

            path.lineTo(outerCast.getStart(), innerCast.getEnd());
            path.addSegment(innerCast);
            path.lineTo(innerCast.getStart(), outerCast.getEnd());
        }

        // The path is marked closed before it is appended to the declaration's body.
        path.closed = true;
        ListUtil.append(declaration.body.paths, path);

        // valueSet both selects the series values and is passed on to the measurer.
        LayoutContext2 layout = (LayoutContext2) this.context;
        BoxMeasurer.measure(declaration,
            layout.peek(),
            ((DataSeries) this.renderer).getValues(valueSet), layout.margin.getCellMargins(),
            valueSet);
    }

    public ArcDrawer(DataSeries renderer, LayoutContext2 context) {
        this.renderer = renderer;
        this.context = context;
    }
}
