// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class GroupObject extends Geometry2 {
    public Bounds2 bounds;

    public Guard clip;

    public <T> T copy() {
        return null;
    }

    public app.io.ImageObject.Matrix getMatrix() {
        return null;
    }

    public HslColor matrix;
}
