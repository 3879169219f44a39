// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapeBlock {
    public Object finish(LayoutUtils a0) {
        return null;
    }

    public ShapeBlock(Context2 a0) {
    }
}
