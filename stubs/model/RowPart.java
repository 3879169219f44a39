// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class RowPart extends model.LayoutPart {
    public Object continuation;

    public boolean moved;

    public model.LayoutElement.Context getContext() {
        return null;
    }

    public boolean isFirst() {
        return false;
    }

    public Object getPreviousRow() {
        return null;
    }

    public int getHeight() {
        return 0;
    }

    public boolean canMove() {
        return false;
    }

    public boolean isRepeatedCopy() {
        return false;
    }

    public boolean isHeaderRepeat() {
        return false;
    }
}
