/*
 * Cuts runs of points out of a closed path in place, putting at most one new point where each run
 * was. simplifyPath splits the outline at its lowest and highest points, by high coordinate, into
 * a forward and a backward chain. It then walks the edges once, gathering into ColumnBounds runs
 * each point whose segment to the chain's limit interval meets another edge of that chain. A
 * second pass removes each run's points, inserts a crossing point, and shifts later runs' indices
 * by what earlier runs removed.
 */
package document.model;

import app.io.Path2;

import app.io.ArrayUtils;
import app.io.BlockUtil;
import app.io.Bounds;
import app.io.Interval;
import app.io.ListUtil;
import java.util.ArrayList;

public final class PathSimplifier {
    public ArrayList       runs;
    public int             startIndex;
    public int             endIndex;
    public int             pointCount;
    public boolean         ascending;
    public ColumnBounds    currentRun;
    /**
     * Limit intervals for the two chains: startRange passes through the anchor point, endRange
     * through the point with the largest low coordinate.
     */
    public Interval        startRange;
    public Interval        endRange;
    public Bounds[]        forwardBounds;
    public Bounds[]        backwardBounds;
    public Path2           path;

    /**
     * Counts the indices strictly between from and to, walking forward and wrapping at the path's
     * end; with 5 points, from 3 to 1 visits 4 and 0 and returns 2, and from equal to to goes all
     * the way round and returns 4.
     */
    public final int countBetween(int from, int to) {
        int cnt = 0;
        for (int k = path.wrapIndex(from + 1); k != to; ++k, k = path.wrapIndex(k)) ++cnt;
        return cnt;
    }

    /**
     * Builds one Bounds per edge of the chain from point from to point to, each spanning one
     * point's position and the next's; with 5 points, from 3 to 1 gives the edges 3-4, 4-0 and
     * 0-1.
     */
    public final Bounds[] buildBounds(int from, int to) {
        int count = countBetween(from, to) + 1;
        var result = new Bounds[count];

        for (int k = 0; k < count; ++k) {
            int idx = from + k;
            long start = path.getPoint(path.wrapIndex(idx)).position;
            long end   = path.getPoint(path.wrapIndex(idx + 1)).position;
            result[k] = new Bounds(start, end);
        }
        return result;
    }

    public PathSimplifier() { }

    public static void simplifyPath(Path2 path) {
        if (path == null || path.points.size() < 4) return;

        var psp = new PathSimplifier();
        psp.path = path;
        path.normalize();

        // point with the smallest high coordinate
        float minCoord = Float.MAX_VALUE;
        int minIdx = 0;
        for (int k = 0; k < psp.path.points.size(); k++) {
            long pt = psp.path.getPoint(k).position;
            // Only a strictly smaller value replaces the minimum, so on a tie the earliest index
            // wins; the search for the largest below keeps the earliest the same way.
            if (!(ArrayUtils.highFloat(pt) >= minCoord)) {
                minCoord = ArrayUtils.highFloat(pt);
                minIdx = k;
            }
        }
        psp.startIndex = minIdx;

        // point with the largest high coordinate
        float maxCoord = -Float.MAX_VALUE;
        int maxIdx = 0;
        for (int k = 0; k < psp.path.points.size(); k++) {
            long pt = psp.path.getPoint(k).position;
            if (!(ArrayUtils.highFloat(pt) <= maxCoord)) {
                maxCoord = ArrayUtils.highFloat(pt);
                maxIdx = k;
            }
        }
        psp.endIndex = maxIdx;
        psp.pointCount = psp.path.points.size();
        psp.forwardBounds = psp.buildBounds(psp.startIndex, psp.endIndex);
        psp.backwardBounds = psp.buildBounds(psp.endIndex, psp.startIndex);
        psp.ascending = true;
        psp.currentRun = null;
        psp.runs = new ArrayList();

        int startCoordIdx = psp.path.anchorIndex();
        long pt1 = psp.path.getPoint(startCoordIdx).position;
        // point with the largest low coordinate
        float maxLow = -Float.MAX_VALUE;
        int endCoordIdx = 0;
        for (int k = 0; k < psp.path.points.size(); k++) {
            int low = psp.path.getPoint(k).position;
            if (!(Float.intBitsToFloat(low) <= maxLow)) {
                maxLow = Float.intBitsToFloat(low);
                endCoordIdx = k;
            }
        }
        long pt2 = psp.path.getPoint(endCoordIdx).position;
        psp.startRange = Interval.through(pt1, false);
        psp.endRange = Interval.through(pt2, false);

        // Walks pointCount - 1 edges from startIndex, ptIdx to vIdx, so the edge that closes back
        // into startIndex is never examined.
        for (int k = 0; k < psp.pointCount - 1; ++k) {
            int current = psp.startIndex + k;
            int ptIdx = psp.path.wrapIndex(current);
            int vIdx = psp.path.wrapIndex(ptIdx + 1);
            long localPt = psp.path.getPoint(ptIdx).position;
            long dest = psp.path.getPoint(vIdx).position;

            // reaching the far end switches to the backward side
            if (psp.endIndex == vIdx) {
                if (psp.currentRun != null) {
                    psp.currentRun.bottomBound = dest;
                    ListUtil.add(psp.runs, psp.currentRun);
                }
                psp.currentRun = null;
                psp.ascending = false;
                continue;
            }

            boolean isLast = (k == psp.pointCount - 2);
            int start = psp.ascending ? psp.startIndex : psp.endIndex;
            // rangeCount is the number of chain edges from the side's start up to vIdx, so
            // bounds[rangeCount - 1] is the current edge and bounds[rangeCount] the edge leaving
            // vIdx; both touch vIdx and are skipped in the test below.
            int rangeCount = psp.countBetween(start, vIdx) + 1;
            var bounds = psp.ascending ? psp.forwardBounds : psp.backwardBounds;
            var rangeLimit = psp.ascending ? psp.startRange : psp.endRange;
            var rangeRunner = Interval.through(dest, true);

            long[] crossing = new long[1];
            // Only when the interval through dest meets the limit interval is there a segment to
            // test; otherwise control falls through and closes any open run.
            boolean onMovable = Interval.intersect(rangeLimit, rangeRunner, crossing, true);

            if (onMovable) {
                var offending = new Bounds(dest, crossing[0]);
                var movedOffending = new long[1];

                boolean break2 = false;
                for (int j = 0; j < bounds.length; ++j) {
                    if (j != rangeCount - 1 &&
                        j != rangeCount &&
                        Bounds.intersects(bounds[j], offending, movedOffending, true)) {

                        // A new run stores the point before it as columnIndex and leftBound, dest
                        // as its first and latest point, and the current chain in visible;
                        // rowIndex counts its points.
                        if (psp.currentRun == null) {
                            psp.currentRun = new ColumnBounds();
                            psp.currentRun.bottomBound = 0;
                            psp.currentRun.visible = psp.ascending;
                            psp.currentRun.columnIndex = ptIdx;
                            psp.currentRun.leftBound = localPt;
                            psp.currentRun.topBound = dest;
                            psp.currentRun.rightBound = dest;
                            ++psp.currentRun.rowIndex;

                            break2 = true;
                            if (isLast) {
                                long tmp = psp.path.getPoint(psp.path.wrapIndex(vIdx + 1)).position;
                                psp.currentRun.bottomBound = tmp;
                                ListUtil.add(psp.runs, psp.currentRun);
                                psp.currentRun = null;
                            }
                        } else {
                            psp.currentRun.rightBound = dest;
                            ++psp.currentRun.rowIndex;
                            break2 = true;
                            if (isLast) {
                                long tmp = psp.path.getPoint(psp.path.wrapIndex(vIdx + 1)).position;
                                psp.currentRun.bottomBound = tmp;
                                ListUtil.add(psp.runs, psp.currentRun);
                                psp.currentRun = null;
                            }
                        }
                        if (break2) break;
                    }
                }
                if (break2) continue;
            }

            // A point that fails the test ends the run, and dest, the first point after it,
            // becomes its bottomBound.
            if (psp.currentRun != null) {
                psp.currentRun.bottomBound = dest;
                ListUtil.add(psp.runs, psp.currentRun);
                psp.currentRun = null;
            }
        }

        // replace each collected run of points by a single point
        var result = new ArrayList();
        for (Object runItem : psp.runs) {
            var col = (ColumnBounds) runItem;
            for (Object prevItem : result) {
                var prev = (ColumnBounds) prevItem;
                // Each earlier run that began before this one removed rowIndex - 1 points net: a
                // run of 3 points replaced by one new point shifts later indices by 2, while a run
                // that inserted nothing had rowIndex raised to 4 so the shift is still 3.
                if (prev.columnIndex < col.columnIndex)
                    col.columnIndex -= (prev.rowIndex - 1);
            }

            int hook = psp.path.wrapIndex(col.columnIndex + 1);
            int at = col.columnIndex;
            // Removing the point after columnIndex rowIndex times deletes the rowIndex points after
            // it, wrapping to the front of the list when the run passes its end.
            for (int i = 0;i < col.rowIndex; ++i) {
                hook = psp.path.wrapIndex(at + 1);
                psp.path.removeAt(hook);
                // When the removal wrapped to the front of the list, the point at index at moved
                // down one place, so at follows it.
                if (hook <= at) --at;
            }

            float left = ArrayUtils.highFloat(col.leftBound);
            float bottom = ArrayUtils.highFloat(col.bottomBound);
            // If the points before and after the run share their high coordinate, nothing is
            // inserted, and rowIndex is raised so the shift at the top of the loop counts every
            // removed point.
            if (BlockUtil.nearlyEqual(left, bottom)) {
                ++col.rowIndex;
            } else {
                // tipUp is visible when the low coordinate rises from leftBound to bottomBound and
                // its negation otherwise; it picks which end the interval passes through and which
                // pair of points forms the edge it is crossed with.
                boolean tipUp =
                    (Float.intBitsToFloat((int) col.leftBound) <
                    Float.intBitsToFloat((int) col.bottomBound)) ? col.visible : (!col.visible);
                var range = Interval.through(tipUp ? col.leftBound : col.bottomBound, true);
                var edge = new Interval(tipUp ? col.rightBound : col.topBound,
                    tipUp ? col.bottomBound : col.leftBound);

                long[] crossing = new long[1];
                Interval.intersect(range, edge, crossing, false);
                psp.path.insertAt(hook, new PathPoint(crossing[0], 0));
            }
            ListUtil.add(result, col);
        }
    }
}
