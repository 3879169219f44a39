// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ImageSource extends CropFilter {
    public Object bitmap;

    public Object createBitmap() {
        return null;
    }
}
