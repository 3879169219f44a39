// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PathCommand {
    public void fillBounds(Layer a0) {
    }

    public common.PointList points;
}
