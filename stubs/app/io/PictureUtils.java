// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PictureUtils {
    public static byte[] convertMetafile(byte[] a0, Object a1) {
        return null;
    }

    public static int detectFormat(byte[] a0) {
        return 0;
    }

    public static boolean isBitmap(byte[] a0) {
        return false;
    }

    public static boolean isMetafile(byte[] a0) {
        return false;
    }

    public static boolean isSupported(StreamReader a0) {
        return false;
    }

    public static void skipHeader(StreamReader a0) {
    }
}
