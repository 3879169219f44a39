// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LayoutNode2 {
    public void clearChildren() {
    }

    public Context2 getFirstChild() {
        return null;
    }

    public int getKind() {
        return 0;
    }

    public Context2 getLastChild() {
        return null;
    }

    public boolean isFirst() {
        return false;
    }

    public boolean isLast() {
        return false;
    }

    public boolean isVertical() {
        return false;
    }

    public Object lastNode;

    public ContainerBox locateChild(Context2 a0) {
        return null;
    }

    public void mergeWithNext() {
    }

    public Object next;

    public Object owner;

    public NodeProperties properties;

    public void removeChild(Context2 a0) {
    }

    public void setFirstChild(Context2 a0) {
    }

    public void setLastChild(Context2 a0) {
    }

    public void setProperties(BaseStyle a0) {
    }

    public BaseStyle style;

    public Insets layoutState;

    public void computeLayoutState() {
    }

    public int[] getColumnWidths() {
        return null;
    }

    public void invalidateBlock(LayoutNode2 a0) {
    }

    public boolean isRotated() {
        return false;
    }

    public int getLayoutMode() {
        return 0;
    }
}
