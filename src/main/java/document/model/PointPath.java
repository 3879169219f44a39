/*
 * Point list whose points are created lazily and which compares, hashes, copies and serialises by
 * those points. writePoints emits command 5 followed by the coordinates as interleaved x, y
 * floats. copy builds a new Point4 for each point, so later edits to either list's points do not
 * reach the other.
 */
package document.model;

import app.io.BlockUtil;
import document.common.CommonUtil;
import app.io.ListUtil;
import app.io.Stream;
import java.util.ArrayList;
import java.util.Iterator;

public final class PointPath extends Points {
    public ArrayList points;

    @Override
    public final boolean equals(Object points) {
        if (points == this) {
            return true;
        } else if (!CommonUtil.sameClass(this, points)) {
            return false;
        } else {
            ArrayList plist = ((PointPath)points).getPoints();
            if (!BlockUtil.listsEqual(plist, this.getPoints())) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final void writePoints(Stream output) {
        // Two slots per point. For points (1, 2) and (3, 4) the buffer is [1, 2, 3, 4], with each
        // coordinate cast to float.
        float[] buffer = new float[2 * this.getPoints().size()];

        for(int nItr = 0; nItr < this.getPoints().size(); ++nItr) {
            Point4 point = (Point4)this.getPoints().get(nItr);
            buffer[2 * nItr] = (float)point.x;
            buffer[2 * nItr + 1] = (float)point.y;
        }

        output.writeCommand(5);
        output.writeFloats(buffer);
    }

    @Override
    public final Points copy() {
        PointPath pointPath = new PointPath();
        pointPath.points = new ArrayList(this.getPoints().size());

        Iterator it = this.getPoints().iterator();
        while(it.hasNext()) {
            Point4 point = (Point4)it.next();
            Point4 pointCopy = new Point4();
            pointCopy.y = point.y;
            pointCopy.x = point.x;
            ListUtil.add(pointPath.getPoints(), pointCopy);
        }

        return pointPath;
    }

    public final ArrayList getPoints() {
        if (this.points == null) {
            this.points = new ArrayList();
        }

        return this.points;
    }

    @Override
    public final int getKind() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // XOR of the point hashes, so the hash ignores order, two equal points cancel out and an
        // empty path hashes to 0.
        int sum = 0;

        Point4 point;
        for(Iterator it = this.getPoints().iterator(); it.hasNext(); sum ^= point.hashCode()) {
            point = (Point4)it.next();
        }

        return sum;
    }
}
