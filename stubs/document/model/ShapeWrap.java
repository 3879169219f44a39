// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapeWrap {
    public static ShapeWrap forPage(Object a0) {
        return null;
    }

    public double getIndentWidth() {
        return 0;
    }

    public int getSpacing() {
        return 0;
    }

    public boolean hasBorder() {
        return false;
    }

    public ShapeWrap(Document a0, int a1) {
    }
}
