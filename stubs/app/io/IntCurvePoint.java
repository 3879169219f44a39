// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class IntCurvePoint extends Point3 {
    public IntCurvePoint(Object a0, Object a1, Object a2, int a3) {
    }
}
