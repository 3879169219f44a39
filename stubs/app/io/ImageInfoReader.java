// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ImageInfoReader {
    public static ImageInfo read(byte[] a0) {
        return null;
    }
}
