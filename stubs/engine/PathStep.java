// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class PathStep extends document.model.Step {
    public PathStep(PathWalker a0, Segment a1, PathContext a2, int a3) {
    }
}
