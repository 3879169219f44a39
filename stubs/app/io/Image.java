// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Image {
    public void applyAttributes(ImageAttributes a0) {
    }

    public android.graphics.Bitmap bitmap;

    public Image(DataReference a0) {
    }

    public Image(Object a0, Object a1) {
    }
}
