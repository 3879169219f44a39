// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ImageSniffer {
    public static byte[] decompress(RawSource a0, int a1) {
        return null;
    }

    public static int detect(byte[] a0) {
        return 0;
    }

    public static boolean isCompressed(StreamReader a0) {
        return false;
    }
}
