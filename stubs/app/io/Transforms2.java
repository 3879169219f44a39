// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Transforms2 extends PathShape {
    public Transforms2(Bounds2 a0, int a1) {
    }

    public void emit(ParseContext a0) {
    }

    public PathShape transform(Matrix2 a0) {
        return null;
    }
}
