// Stand-in for a missing part of the document engine: only what its callers use.
package common;

public class ImageFormats {
    public static byte[] applyExifOrientation(byte[] a0, Object a1) {
        return null;
    }

    public static byte[] buildBitmap(BitmapHeader a0, Object a1, app.io.RawSource a2, int a3) {
        return null;
    }

    public static byte[] convert(app.io.StreamReader a0) {
        return null;
    }

    public static int getFormat(byte[] a0) {
        return 0;
    }

    public static boolean hasExifOrientation(byte[] a0) {
        return false;
    }

    public static boolean isIco(app.io.StreamReader a0) {
        return false;
    }

    public static boolean isPict(app.io.StreamReader a0) {
        return false;
    }

    public static boolean isPictWithHeader(byte[] a0) {
        return false;
    }

    public static boolean isPng(app.io.StreamReader a0) {
        return false;
    }

    public static boolean isSvg(byte[] a0) {
        return false;
    }

    public static Object lock;

    public static Object readExifOrientation(app.io.StreamReader a0) {
        return null;
    }

    public static Object readPalette(app.io.RawSource a0, BitmapHeader a1, int a2, long a3) {
        return null;
    }
}
