// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapeBodyHandler extends ElementResult {
    public Object childHandler;

    public Object nested;

    public BlockNode shape;

    public ShapeBodyHandler(Object a0) {
    }

    public ShapeBodyHandler(Object a0, int a1) {
    }
}
