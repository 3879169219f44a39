// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CellBounds {
    public int getLeftMargin() {
        return 0;
    }

    public int getRightMargin() {
        return 0;
    }

    public int getWidth() {
        return 0;
    }
}
