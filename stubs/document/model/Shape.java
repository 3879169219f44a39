// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Shape extends ShapeBase {
    public boolean hasTextContent() {
        return false;
    }

    public document.model.Shape.ShapeAttributesValue shapeAttributes;

    public static class ShapeAttributesValue {
        public boolean containsKey(int a0) {
            return false;
        }
    }

    public BaseNode4 previousSibling;
}
