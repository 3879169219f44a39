// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BaseRenderer2 {
    public void adjustLayout() {
    }

    public void applyInsets() {
    }

    public app.io.Bounds2 bounds;

    public PortBox categoryAxis;

    public void computeLabels() {
    }

    public void computeMargins() {
    }

    public long[] computePoints(DataSeries a0) {
        return null;
    }

    public ParseContext context;

    public void drawEdge(long a0, long a1, Style a2, boolean a3, boolean a4) {
    }

    public void drawFloor() {
    }

    public void drawGridlines() {
    }

    public void drawTickMarks() {
    }

    public void drawWalls() {
    }

    public float getDepthX() {
        return 0;
    }

    public float getDepthY() {
        return 0;
    }

    public float getLabelHeight() {
        return 0;
    }

    public app.io.Bounds2 getPlotBounds() {
        return null;
    }

    public app.io.Matrix2 getPointShift(int a0, int a1) {
        return null;
    }

    public app.io.Matrix2 getSeriesShift(int a0) {
        return null;
    }

    public Object getTickLength() {
        return null;
    }

    public void initAxes() {
    }

    public float labelWidth;

    public void layoutHorizontal() {
    }

    public void layoutVertical() {
    }

    public static float rotatedExtent(double a0, float a1) {
        return 0;
    }

    public PositionSolver solver;

    public PortBox valueAxis;
}
