// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FrameInfo {
    public boolean bottomEdge;

    public boolean bottomFixed;

    public boolean bottomLeftCorner;

    public boolean bottomRightCorner;

    public int columnWidth;

    public int getTotalWidth() {
        return 0;
    }

    public boolean hasColumns;

    public boolean hasRows;

    public boolean leftEdge;

    public boolean leftFixed;

    public boolean rightEdge;

    public boolean rightFixed;

    public int rowHeight;

    public boolean topEdge;

    public boolean topFixed;

    public boolean topLeftCorner;

    public boolean topRightCorner;

    public int totalHeight;
}
