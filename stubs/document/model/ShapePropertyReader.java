// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapePropertyReader {
    public boolean handle(AttributeEvent a0) {
        return false;
    }
}
