// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LayoutNode2 {
    public int childCount() {
        return 0;
    }

    public void clearChildren() {
    }

    public Object firstNode;

    public Context2 getAncestor(int a0) {
        return null;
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

    public int getLayoutMode() {
        return 0;
    }

    public int getNodeType() {
        return 0;
    }

    public String getType() {
        return null;
    }

    public boolean isRotated() {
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

    public app.io.IntList owner;

    public StyleOps properties;

    public void setFirstChild(Context2 a0) {
    }

    public void setLastChild(Context2 a0) {
    }

    public void setProperties(BaseStyle a0) {
    }
}
