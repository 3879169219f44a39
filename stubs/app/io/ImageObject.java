// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ImageObject extends PaintObject {
    public Rectangle bounds;

    public <T> T copy() {
        return null;
    }

    public byte[] data;

    public document.model.StyleOps getFormat() {
        return null;
    }

    public app.io.ImageObject.Matrix getMatrix() {
        return null;
    }

    public static class Matrix extends HslColor {
        public void combine(int a0, HslColor a1) {
        }
    }

    public HslColor matrix;
}
