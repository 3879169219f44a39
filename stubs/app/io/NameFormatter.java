// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class NameFormatter {
    public static Object formatName(int a0) {
        return null;
    }

    public static Object mimeType(int a0) {
        return null;
    }
}
