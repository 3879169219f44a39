// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Point2 {
    public static String formatTransform(Matrix2 a0, int a1, boolean a2) {
        return null;
    }

    public static String formatColor(ByteState a0) {
        return null;
    }

    public static String formatCoord(float a0) {
        return null;
    }

    public static String formatMatrix(Matrix2 a0) {
        return null;
    }

    public double x;

    public double y;
}
