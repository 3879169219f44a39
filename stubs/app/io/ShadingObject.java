// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ShadingObject extends PaintObject {
    public Bounds2 bounds;

    public <T> T copy() {
        return null;
    }

    public Object endColor;

    public app.io.ImageObject.Matrix getMatrix() {
        return null;
    }

    public Matrix2 getTransform() {
        return null;
    }

    public Matrix2 matrix;

    public Object startColor;

    public Context2[] stops;
}
