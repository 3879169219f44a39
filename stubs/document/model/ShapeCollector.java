// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapeCollector {
    public app.io.Bounds2 bounds;

    public java.util.ArrayList pending;

    public Object result;

    public ShapeCollector(int a0) {
    }
}
