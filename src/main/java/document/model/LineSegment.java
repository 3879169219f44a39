/*
 * Segment between two packed points (x in the low 32 bits as float bits, y via ArrayUtils.getY).
 * It stores its length and, for each end, the codes of the bounds edges that the point lies on.
 */
package document.model;

import java.util.ArrayList;
import app.io.ArrayUtils;
import app.io.BlockUtil;
import app.io.Bounds2;
import app.io.ListUtil;

public final class LineSegment {
    public final long end;
    public final float length;
    public final ArrayList startFlags;
    public final ArrayList endFlags;
    public final long start;

    public LineSegment(long start, long end, Bounds2 startBounds, Bounds2 endBounds) {
        this.start = start;
        this.end = end;
        this.length = BlockUtil.distance(start, end);
        this.startFlags = collectFlags(start, startBounds);
        this.endFlags = collectFlags(end, endBounds);
    }

    // Collects the edges of the bounds that the packed point lies on.
    public static ArrayList collectFlags(long point, Bounds2 bounds) {
        ArrayList list = new ArrayList();
        // Codes are added in the order 2 (bounds.y), 3 (getBottom), 0 (bounds.x), 1 (getRight)
        // with tolerance 1e-10. A point at (bounds.x, bounds.y) gives [2, 0], and a zero-height
        // box puts both 2 and 3.
        if (BlockUtil.nearlyEqual(ArrayUtils.getY(point), bounds.y, 1.0E-10f)) {
            ListUtil.addInt(list, 2);
        }
        if (BlockUtil.nearlyEqual(ArrayUtils.getY(point), bounds.getBottom(), 1.0E-10f)) {
            ListUtil.addInt(list, 3);
        }
        if (BlockUtil.nearlyEqual(Float.intBitsToFloat((int) point), bounds.x, 1.0E-10f)) {
            ListUtil.addInt(list, 0);
        }
        if (BlockUtil.nearlyEqual(Float.intBitsToFloat((int) point), bounds.getRight(), 1.0E-10f)) {
            ListUtil.addInt(list, 1);
        }
        return list;
    }

    /**
     * Radians from atan2(dy, dx), between -π and π; e.g. start (0,0) to end (0,2) gives π/2, and
     * to (1,1) gives π/4.
     */
    public final double angle() {
        return Math.atan2(ArrayUtils.getY(this.end) - ArrayUtils.getY(this.start), Float.intBitsToFloat((int) this.end) - Float.intBitsToFloat((int) this.start));
    }
}
