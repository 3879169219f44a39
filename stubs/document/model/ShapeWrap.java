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

    public void onPrepare(TreeElement a0, BlockNode a1) {
    }

    public void writeObject(TreeElement a0, BlockNode a1) {
    }

    public boolean renderMath(TreeElement a0, DocumentSaveVisitor a1) {
        return false;
    }
}
