// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ClipRule extends PathShape {
    public void emit(ParseContext a0) {
    }

    public PathShape transform(Matrix2 a0) {
        return null;
    }

    public static ClipRule DEFAULT;
}
