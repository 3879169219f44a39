// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class ShapePropertyReader {
    public document.model.ParseContext context;

    public Object readProperties(document.model.NodeProperties a0, Shape a1, EscherShapeRecord a2) {
        return null;
    }

    public ShapePropertyReader(int a0) {
    }
}
