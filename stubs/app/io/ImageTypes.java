// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ImageTypes {
    public static String contentType(int a0) {
        return null;
    }

    public static String extension(int a0) {
        return null;
    }

    public static String getExtension(int a0) {
        return null;
    }

    public static String getMimeType(int a0) {
        return null;
    }
}
