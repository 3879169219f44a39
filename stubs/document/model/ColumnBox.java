// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ColumnBox extends LayoutBoxFactory {
    public static int getPartWidth(Object a0) {
        return 0;
    }

    public Object parent;

    public Object target;

    public static int measureDepth(LayoutBox a0, boolean a1) {
        return 0;
    }

    public static boolean hasForeignParent(LayoutBox a0) {
        return false;
    }

    public static void setRange(LayoutBox a0, int a1) {
    }
}
