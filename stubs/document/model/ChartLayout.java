// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChartLayout {
    public static void applyLayout(app.io.Declaration a0, ChartElement a1, Object a2, Object a3, int a4) {
    }

    public static app.io.Guard buildPath(Object a0, Object a1, Object a2, int a3) {
        return null;
    }

    public static class Measure {
        public double length;
    }

    public static document.model.ChartLayout.Measure measure(Object a0, Object a1, int a2, boolean a3) {
        return null;
    }

    public static long interpolate(long a0, long a1, float a2) {
        return 0;
    }

    public static app.io.Bounds2 createFormat(app.io.Bounds2 a0, Object a1, Object a2) {
        return null;
    }

    public static boolean isInvalid(double a0) {
        return false;
    }

    public static boolean isOutside(Object a0, double a1) {
        return false;
    }

    public static java.util.ArrayList split(long[] a0, int[] a1) {
        return null;
    }

    public static void applyStyle(app.io.Declaration a0, app.io.Path2 a1, DelayedViewTask a2, GlyphSetSource a3, int a4) {
    }
}
