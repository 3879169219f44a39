// Stand-in for a missing part of the document engine: only what its callers use.
package app.document;

public class ShapeNode {
    public ShapeNode(int a0) {
    }

    public ShapeNode(Object a0, Object a1) {
    }

    public ShapeNode(int a0, Object a1, Object a2, Object a3) {
    }

    public ShapeNode(Object a0, document.model.Document a1) {
    }

    public Object target;
}
