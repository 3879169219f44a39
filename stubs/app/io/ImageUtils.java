// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ImageUtils {
    public static Object computeSize(int a0, double a1, int a2) {
        return null;
    }
}
