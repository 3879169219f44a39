// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PathPoint {
    public long bits;

    public PathPoint(long a0, int a1) {
    }

    public Object x;

    public int y;
}
