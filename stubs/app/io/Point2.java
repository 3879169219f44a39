// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Point2 {
    public static String formatTransform(Matrix2 a0, int a1, boolean a2) {
        return null;
    }
}
