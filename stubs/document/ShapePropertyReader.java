// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class ShapePropertyReader {
    public document.model.ParseContext context;

    public ShapePropertyReader(int a0) {
    }
}
