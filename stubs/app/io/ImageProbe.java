// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ImageProbe {
    public static int detectFormat(byte[] a0) {
        return 0;
    }

    public static byte[] fallback() {
        return null;
    }
}
