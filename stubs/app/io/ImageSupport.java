// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ImageSupport {
    public static byte[] emptyPng() {
        return null;
    }

    public static int formatOf(byte[] a0) {
        return 0;
    }

    public static ImageSize sizeOf(byte[] a0) {
        return null;
    }
}
