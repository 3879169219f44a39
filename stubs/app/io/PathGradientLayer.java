// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PathGradientLayer extends Brush {
    public static void applySurroundColors(Geometry2 a0, PathGradientRenderer a1) {
    }

    public static Object createInterpolationColors(Geometry2 a0) {
        return null;
    }
}
