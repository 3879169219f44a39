// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PathCommand {
    public PathCommand(int a0, int a1) {
    }

    public void fillBounds(Layer a0) {
    }

    public common.PointList points;
}
