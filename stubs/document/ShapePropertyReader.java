// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class ShapePropertyReader {
    public void readProperties(PropertyTable a0, Shape a1, EscherShapeRecord a2) {
    }

    public document.model.ParseContext context;

    public ShapePropertyReader(int a0) {
    }
}
