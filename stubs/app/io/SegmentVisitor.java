// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public interface SegmentVisitor {
    boolean acceptsPath(Path3 a0);

    boolean adjustSegment(CubicSegment a0);

    void finish(Path3 a0);

    boolean trimEnd(Polyline a0);
}
