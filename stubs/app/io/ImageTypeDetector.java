// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ImageTypeDetector {
    public static int detect(byte[] a0) {
        return 0;
    }
}
