// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class MatrixPair {
    public HslColor forward;

    public Matrix2 inverse;

    public MatrixPair(Object a0, HslColor a1) {
    }
}
