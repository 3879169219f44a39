// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PathGradientRenderer {
    public android.graphics.Bitmap bitmap;

    public Object center;

    public Object centerColor;

    public Object createShader() {
        return null;
    }

    public Matrix2 matrix;

    public PathGradientRenderer(DisposablePath a0) {
    }

    public void setInterpolationColors(Object a0) {
    }

    public Object wrapMode;
}
