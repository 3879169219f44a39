// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class Figure {
    public void addPoint(document.model.TabStop a0) {
    }

    public Object finish() {
        return null;
    }

    public Object getOrientation() {
        return null;
    }

    public document.Figure.Point getPoint(int a0) {
        return null;
    }

    public static class Point {
        public long packed;

        public int position;
    }

    public common.PointList points;

    public void removePoint(int a0) {
    }

    public Object transform(app.io.Matrix2 a0) {
        return null;
    }
}
