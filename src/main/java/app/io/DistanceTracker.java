/*
 * Accumulates path length: each addSegment call stores the segment's length in last, adds it to
 * total and returns true.
 */
package app.io;

public abstract class DistanceTracker
{
    public float total = 0.0f;
    public float last = 0.0f;

    public boolean addSegment(final long x0, final long y0) {
        this.last = BlockUtil.lineLength(x0, y0);
        this.total += this.last;
        return true;
    }

    public boolean addSegment4d(final long ctl1x, final long ctl1y, final long ctl2x, final long ctl2y) {
        this.last = (float)BlockUtil.curveLength(ctl1x, ctl1y, ctl2x, ctl2y);
        this.total += this.last;
        return true;
    }
}
