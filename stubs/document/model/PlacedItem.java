// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PlacedItem {
    public ParseContext context;

    public float getHeight() {
        return 0;
    }

    public engine.Stop getShape() {
        return null;
    }

    public float getWidth() {
        return 0;
    }

    public boolean isEmpty() {
        return false;
    }
}
