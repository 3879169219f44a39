// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LabelPlacement {
    public app.io.Bounds2 anchorBounds;

    public boolean anchored;

    public static Object createLabel(Object a0, DataSeries a1, int a2, app.io.Bounds2 a3, long a4, long a5, long a6) {
        return null;
    }

    public PointInfo dataPoint;

    public long endPosition;

    public double getAngle() {
        return 0;
    }

    public void keepInBounds() {
    }

    public int kind;

    public app.io.Bounds2 labelBounds;

    public ShapeNode node;

    public common.PictState.Origin origin;

    public double startAngle;

    public long startPosition;

    public double sweepAngle;

    public boolean usesAngleLayout() {
        return false;
    }

    public document.model.ShapeNode context;

    public static Object create(ShapeNode a0, SaveTextDelayTask a1, long[] a2, long[] a3, long[] a4, ValueBase[] a5, ValueBase[] a6) {
        return null;
    }
}
