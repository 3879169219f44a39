// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class DrawingOrder {
    public int indexOf(document.model.Drawing a0) {
        return 0;
    }
}
