// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FrameState {
    public app.io.Bounds2 bounds;

    public boolean hasBounds;

    public app.io.Child node;
}
