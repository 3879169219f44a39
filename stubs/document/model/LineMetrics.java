// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LineMetrics extends Scale {
    public void merge(LineMetrics a0) {
    }

    public double ascent;

    public static int computeOffset(Object a0, int a1, ChildList a2) {
        return 0;
    }

    public double descent;

    public static void finish(ChildList a0) {
    }

    public static ContainerBox getContainer(ChildList a0) {
        return null;
    }

    public static int getIndent(ChildList a0) {
        return 0;
    }

    public static int getSpan(ChildList a0) {
        return 0;
    }

    public double height;

    public Scale metrics;

    public int minHeight;

    public static int mode;

    public static long[] POINTS;

    public static int startIndent(ChildList a0) {
        return 0;
    }
}
