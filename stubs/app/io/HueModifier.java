// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class HueModifier extends document.model.PathData {
    public Object figures;

    public HueModifier(int a0) {
    }

    public HueModifier copy() {
        return null;
    }

    public void applyMatrix(Matrix2 a0) {
    }

    public static HueModifier fromBounds(Bounds2 a0) {
        return null;
    }
}
