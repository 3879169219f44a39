/*
 * Holds a path's segments along with its size and drawing flags. copy clones the sizes and flags
 * and gives the copy a new list of copied segments.
 */
package document.model;

import app.io.ListUtil;
import java.util.ArrayList;

/**
 * Defines the geometry for a path.
 *
 */
public final class PathGeometry2 implements Cloneable {

    public int kind;

    /**
     * Defines the list of path segments.
     */
    public ArrayList segments;

    public double sampleWidth;

    public double height;

    public boolean stroked;

    public boolean filled;

    public boolean smooth;

    public boolean closed;


    public PathGeometry2() {
        // Width and height start at -1.0 rather than 0; the path starts closed, but not stroked,
        // filled or smooth.
        this.sampleWidth = -1.0;
        this.segments = new ArrayList();
        this.closed = true;
        this.height = -1.0;
        this.stroked = false;
        this.filled = false;
        this.smooth = false;
    }

    public final void addSegment(PathSegment oc) {
        ListUtil.append(this.segments, oc);
    }

    public final PathGeometry2 copy() {
        PathGeometry2 copy;
        try {
            copy = (PathGeometry2)this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }

        // Each segment is copied through its own copy into a new list, so adding segments to one
        // geometry leaves the other unchanged.
        if (copy.segments != null) {
            copy.segments = new ArrayList();
            for (Object segment : this.segments) {
                ListUtil.append(copy.segments, ((PathSegment)segment).copy());
            }
        }
        return copy;
    }
}
