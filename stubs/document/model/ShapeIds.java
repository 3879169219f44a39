// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapeIds {
    public static Object getShapeId(ShapeNode a0) {
        return null;
    }
}
