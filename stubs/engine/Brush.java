// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class Brush extends ImageRef {
    public Stop getShape() {
        return null;
    }

    public static boolean matches(app.io.StreamState a0) {
        return false;
    }

    public String name;

    public static app.io.Matrix2 createMatrix(LinearMode a0, Object a1) {
        return null;
    }
}
