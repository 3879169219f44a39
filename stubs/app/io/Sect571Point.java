// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Sect571Point extends CurvePoint {
    public Sect571Point(Curve a0, MathUtil a1, MathUtil a2, int a3) {
    }

    public Sect571Point(Curve a0, MathUtil a1, MathUtil a2, MathUtil[] a3, int a4) {
    }
}
