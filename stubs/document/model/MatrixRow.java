// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MatrixRow extends LayoutPane {
    public void addChild(Object a0) {
    }

    public int alignment;

    public java.util.ArrayList children;

    public MatrixRow() {
    }

    public MatrixRow(Object a0, Object a1, Object a2) {
    }
}
