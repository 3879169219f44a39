// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CurvePoint extends Point3 {
    public CurvePoint() {
    }

    public CurvePoint(Object a0, Object a1, Object a2, int a3) {
    }

    public Object rawX;

    public Object rawY;
}
