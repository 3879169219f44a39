// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class MatrixPair {
    public document.Matcher2 forward;

    public Object inverse;

    public MatrixPair(HslColor a0, HslColor a1) {
    }
}
