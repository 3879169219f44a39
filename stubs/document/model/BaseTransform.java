// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BaseTransform {
    public EdgeRouter createAlignedWriter(int a0, int a1) {
        return null;
    }

    public long inverseTransformPoint(long a0) {
        return 0;
    }

    public Object pageBreakWriter;

    public app.io.Bounds2 transformBounds(app.io.Bounds2 a0) {
        return null;
    }

    public long transformPoint(long a0) {
        return 0;
    }
}
