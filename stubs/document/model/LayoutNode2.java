// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LayoutNode2 extends FlowNode {
    public int getNodeType() {
        return 0;
    }

    public void clearChildren() {
    }

    public int getKind() {
        return 0;
    }

    public boolean isVertical() {
        return false;
    }

    public FlowNode firstNode;

    public FlowNode lastNode;

    public ContainerBox locateChild(Context2 a0) {
        return null;
    }

    public void mergeWithNext() {
    }

    public NodeProperties properties;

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
    public void detachChild(FlowNode a0) {
    }

    public void attachChild(FlowNode a0, FlowNode a1, FlowNode a2) {
    }

    public FlowNode copyNode() {
        return null;
    }

    public Object owner;
}
