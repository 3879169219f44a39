// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface ItemLayout {
    Object autoLayout = null;

    default long baseline() {
        return 0;
    }

    default int[] breaks(SaveTextDelayTask a0) {
        return null;
    }

    default float computeBarWidth(int a0, Object a1, Object a2) {
        return 0;
    }

    ParseContext context = null;

    default app.io.Bounds2 emptyBounds() {
        return null;
    }

    boolean expandBy(app.io.Bounds2 a0);

    void expandPadding(float a0, float a1, float a2, float a3);

    void flush();

    float getBarWidth(int a0, int a1, int a2);

    app.io.Bounds2 getBounds();

    long getCenterPoint();

    float getDepth();

    int getDimension();

    float getExtraSpace();

    app.io.Matrix2 getFrontOffset(int a0, int a1);

    float getHeight();

    app.io.Bounds2 getMargins();

    float getMinHeight();

    float getMinWidth();

    float getOffsetBottom();

    float getOffsetLeft();

    default float getOffsetRight() {
        return 0;
    }

    default float getOffsetTop() {
        return 0;
    }

    default ContentPart2[] getOrdinateRange() {
        return null;
    }

    default int getOrientation() {
        return 0;
    }

    default long getOrigin() {
        return 0;
    }

    default long[] getPoints(DataSeries a0) {
        return null;
    }

    default long getPointsAt(double a0, double a1, boolean a2) {
        return 0;
    }

    default long[] getPointsOf(DataSeries a0) {
        return null;
    }

    default app.io.Matrix2 getRearOffset(int a0) {
        return null;
    }

    default LayoutOptions getScale() {
        return null;
    }

    default int[] getSegmentIndices(DataSeries a0) {
        return null;
    }

    default float getThickness() {
        return 0;
    }

    default float getWidth() {
        return 0;
    }

    default void init() {
    }

    default void layout() {
    }

    Object originX = null;

    Object originY = null;

    default long pointAt(double a0, double a1) {
        return 0;
    }

    default long[] points(SaveTextDelayTask a0) {
        return null;
    }

    default void prepare() {
    }

    default void release() {
    }

    int spacing = 0;

    default float toLength(int a0, float a1, int a2) {
        return 0;
    }

    default float toPixels(int a0, float a1, int a2) {
        return 0;
    }

    default long toPoint(double a0, double a1) {
        return 0;
    }

    default long toPosition(Object a0, double a1) {
        return 0;
    }
}
