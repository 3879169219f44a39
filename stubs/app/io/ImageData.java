// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ImageData {
    public void dispose() {
    }

    public static int format;

    public static byte[] getPlaceholder() {
        return null;
    }

    public ImageData() {
    }

    public ImageData(byte[] a0) {
    }

    public ImageData(byte[] a0, Object a1) {
    }

    public boolean isBlank() {
        return false;
    }

    public static boolean isKnownFormat(byte[] a0) {
        return false;
    }

    public void save(Object a0, StreamReader a1) {
    }

    public static <T> T write(StreamReader a0, int a1) {
        return null;
    }
}
