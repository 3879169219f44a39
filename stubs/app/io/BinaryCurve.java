// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class BinaryCurve extends Curve {
    public BinaryCurve(int a0, int a1, int a2, int a3) {
    }

    public Curve cloneCurve() {
        return null;
    }

    public Object coefficientA;

    public Object coefficientB;

    public Object cofactor;

    public Object coordinateSystem;

    public CurvePoint createPoint(MathUtil a0, MathUtil a1) {
        return null;
    }

    public CurvePoint createPointWithZs(MathUtil a0, MathUtil a1, MathUtil[] a2) {
        return null;
    }

    public MathUtil fromBigInteger(java.math.BigInteger a0) {
        return null;
    }

    public int getFieldSize() {
        return 0;
    }

    public CurvePoint getInfinity() {
        return null;
    }

    public boolean isKoblitz() {
        return false;
    }

    public Object order;

    public boolean supportsCoordinateSystem(int a0) {
        return false;
    }

    public SpacingRule encodePoints(CurvePoint[] a0, int a1) {
        return null;
    }
}
