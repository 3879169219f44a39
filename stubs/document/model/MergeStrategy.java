// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MergeStrategy {
    public app.io.Bounds2 merge(app.io.Bounds2 a0, app.io.Bounds2 a1) {
        return null;
    }
}
