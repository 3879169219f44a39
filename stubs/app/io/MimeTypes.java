// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class MimeTypes {
    public static String extension(int a0) {
        return null;
    }

    public static String mimeType(int a0) {
        return null;
    }
}
