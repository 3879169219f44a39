// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapeTransform {
    public app.io.Matrix2 matrix;

    public static Object normalizeAngle(float a0) {
        return null;
    }

    public long transformPoint(long a0, Object a1, boolean a2) {
        return 0;
    }
}
