// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ImageStream extends ImageData {
    public void close() {
    }

    public ImageStream(ImageObject a0) {
    }
}
