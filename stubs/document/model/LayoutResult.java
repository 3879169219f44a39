// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LayoutResult {
    public app.io.Bounds2 bounds;

    public app.io.Bounds2 clip;

    public LayoutResult(app.io.Path2 a0) {
    }
}
