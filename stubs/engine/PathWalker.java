// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class PathWalker {
    public document.model.PathData path;

    public PathWalker(PathData a0, app.io.Matrix2 a1) {
    }
}
