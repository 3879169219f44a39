// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MatrixGridRow extends MatrixRow {
    public MatrixGridRow(Object a0, Object a1, Object a2) {
    }
}
