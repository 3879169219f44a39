/*
 * Visits path figures and flattens them into a commands list and a parallel values list, where
 * each long point becomes two truncated ints. The closed flag links the calls. beginFigure sets
 * it, so the next run or segment opens with command (2, 0) and clears it; later points use command
 * (0, 1). A curve segment adds command (1, 1) followed by three more points. encodeClose adds (3,
 * 1) only for closed paths, and accept appends (4, 0) after visiting a declaration's target.
 */
package document.model;

import app.io.CurveSegment;
import app.io.Declaration;
import app.io.ListUtil;
import app.io.MathUtil;
import app.io.Path3;
import app.io.PathCommand;
import app.io.PathRun;
import app.io.PathVisitor;
import java.util.ArrayList;

public final class PathEncoder extends MathUtil implements PathVisitor {
    public ArrayList commands;
    public ArrayList values;
    public boolean closed;
    public PathCommand[] commandArray;
    public PathPoint[] pointArray;

    @Override
    public final void beginFigure(Path3 path) {
        this.closed = true;
    }

    @Override
    public final boolean encodeRun(PathRun run) {
        int count = run.values.size;
        if (count <= 0) return true;

        // Starting closed with three values gives commands (2, 0), (0, 1), (0, 1) and six value
        // entries. On the first pass index 0 is read either way.
        for (int i = 0; i < count; i++) {
            long value;
            PathCommand cmd;
            if (this.closed) {
                value = run.values.get(0);
                cmd = new PathCommand(2, 0);
                ListUtil.add(this.commands, cmd);
                this.addValue(value);
                this.closed = false;
            } else {
                value = run.values.get(i);
                cmd = new PathCommand(0, 1);
                ListUtil.add(this.commands, cmd);
                this.addValue(value);
            }
        }
        return true;
    }

    @Override
    public final boolean encodeSegment(CurveSegment segment) {
        PathCommand cmd;
        if (this.closed) {
            long startVal = segment.start;
            cmd = new PathCommand(2, 0);
            ListUtil.add(this.commands, cmd);
            this.addValue(startVal);
            this.closed = false;
        } else {
            long startVal = segment.start;
            cmd = new PathCommand(0, 1);
            ListUtil.add(this.commands, cmd);
            this.addValue(startVal);
        }

        // The start point and these three points yield eight value entries and two commands per
        // segment.
        long[] points = new long[]{ segment.control1, segment.control2, segment.end };
        cmd = new PathCommand(1, 1);
        ListUtil.add(this.commands, cmd);

        for (int i = 0; i < 3; i++) {
            this.addValue(points[i]);
        }
        return true;
    }

    @Override
    public final boolean encodeClose(Path3 path) {
        if (path.closed) {
            PathCommand cmd = new PathCommand(3, 1);
            ListUtil.add(this.commands, cmd);
        }
        return true;
    }

    @Override
    public final void accept(Declaration decl) {
        decl.target.accept(this);
        PathCommand cmd = new PathCommand(4, 0);
        ListUtil.add(this.commands, cmd);
    }

    // Appends the two values packed into the given long.
    public final void addValue(long value) {
        // The low 32 bits are reinterpreted as float bits and truncated toward zero, so bits for
        // 2.7f become 2 and bits for -2.7f become -2.
        float f = Float.intBitsToFloat((int) value);
        PathValue x = new PathValue((int) (long) (double) f, false);
        ArrayList list = this.values;
        ListUtil.add(list, x);

        // The high 32 bits are read as float bits and truncated the same way, so every call
        // appends exactly two entries.
        double d = Float.intBitsToFloat((int) (value >>> 32));
        PathValue y = new PathValue((int) (long) d, false);
        ListUtil.add(list, y);
    }

    public PathEncoder(int i) {
        super(i);
    }
}
