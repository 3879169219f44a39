// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class ShapePropertyWriter {
    public document.model.ParseContext context;

    public Object writeProperties(Shape a0, PropertyTable a1, PropertyTable a2, boolean a3) {
        return null;
    }
}
