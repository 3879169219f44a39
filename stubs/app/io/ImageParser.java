// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ImageParser {
    public static int getImageType(Object a0) {
        return 0;
    }

    public static ImageInfo parse(byte[] a0) {
        return null;
    }
}
