// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PathData {
    public float[] coords;

    public static common.DateTime normalize() {
        return null;
    }

    public java.util.ArrayList points;

    public void transform(app.io.Matrix2 a0) {
    }
}
