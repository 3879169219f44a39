// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class RayCast {
    public CurvePath createPath() {
        return null;
    }

    public document.model.ShapeInfo.Extent extent;

    public long getCenter() {
        return 0;
    }

    public int getEnd() {
        return 0;
    }

    public long getEndPoint() {
        return 0;
    }

    public long getMid() {
        return 0;
    }

    public long getOrigin() {
        return 0;
    }

    public long getPoint() {
        return 0;
    }

    public <T> T getStart() {
        return null;
    }

    public long getStartPoint() {
        return 0;
    }

    public common.PictState.Origin origin;

    public Object radiusX;

    public Object radiusY;

    public RayCast() {
    }

    public RayCast(Bounds2 a0) {
    }

    public RayCast(Bounds2 a0, double a1, double a2) {
    }

    public document.model.NodeBase.Size size;

    public Object startAngle;

    public Object sweepAngle;
}
