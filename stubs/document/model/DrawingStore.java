// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DrawingStore {
    public Object documentBase;

    public support.IntMap getShapes(int a0) {
        return null;
    }
}
