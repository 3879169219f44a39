// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapeHelper extends document.model.ShapeNode2.PendingTag {
    public java.util.ArrayList<app.io.Node2> expandIterators(ShapeExporter a0, app.io.Node2 a1) {
        return null;
    }

    public java.util.ArrayList findChildrenSorted(NodeMarker a0) {
        return null;
    }

    public Object findDocumentPoint() {
        return null;
    }

    public Object findPointByRef(Object a0) {
        return null;
    }

    public Reference3 findChannel(Object a0) {
        return null;
    }

    public Reference3 findRootChild(NodeMarker a0) {
        return null;
    }

    public <T> T getStyle(int a0) {
        return null;
    }

    public static boolean needsCustomLayout(Object a0) {
        return false;
    }

    public <T> T resolve(Object a0) {
        return null;
    }

    public ShapeHelper() {
    }

    public ShapeHelper(Object a0, Object a1) {
    }

    public ShapeHelper(int a0) {
    }

    public void setStyle(int a0, Object a1) {
    }

    public Object styleFilter;

    public Object target;

    public ShapeHelper(Object a0, int a1, boolean a2, int a3) {
    }
}
