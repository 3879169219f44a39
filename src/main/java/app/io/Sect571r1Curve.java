/*
 * Defines a binary-field curve of field size 571 with coefficient a of 1, a fixed coefficient b, a
 * fixed group order and cofactor 2. Its points are Sect571Point objects with Sect571FieldElement
 * coordinates. encodePoints packs point coordinates into one long array wrapped in a PackedTable.
 */
package app.io;

import java.math.BigInteger;

public final class Sect571r1Curve extends BinaryCurve
{
    public static final Sect571FieldElement CURVE_B;
    public static final Sect571FieldElement CURVE_B_SQRT;
    /**
     * Single point at infinity, built with null coordinates and returned by every getInfinity call
     * on this instance.
     */
    public final Sect571Point infinity = new Sect571Point(this, null, null, 0);
    
    static {
        CURVE_B = new Sect571FieldElement(new BigInteger(1, Hex.decode("02F40E7E2221F295DE297117B7F3D62F5C6A97FFCB8CEFF1CD6BA8CE4A9A18AD84FFABBD8EFA59332BE7AD6756A66E294AFD185A78FF12AA520E4DE739BACA0C7FFEFF7F2955727A")));
        // The square root of b is computed once when the class loads and is shared by all
        // instances.
        CURVE_B_SQRT = (Sect571FieldElement)Sect571r1Curve.CURVE_B.sqrt();
    }
    
    public Sect571r1Curve() {
        super(571, 2, 5, 10);
        this.coefficientA = new Sect571FieldElement(BigInteger.valueOf(1L));
        this.coefficientB = Sect571r1Curve.CURVE_B;
        this.order = new BigInteger(1, Hex.decode("03FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFE661CE18FF55987308059B186823851EC7DD9CA1161DE93D5174D66E8382E9BB2FE84E47"));
        this.cofactor = BigInteger.valueOf(2L);
        // Coordinate system 6 is the only one that supportsCoordinateSystem accepts.
        this.coordinateSystem = 6;
    }
    
    @Override
    public final int getFieldSize() {
        return 571;
    }
    
    @Override
    public final MathUtil fromBigInteger(final BigInteger bigInteger) {
        return new Sect571FieldElement(bigInteger);
    }
    
    @Override
    public final Curve cloneCurve() {
        return new Sect571r1Curve();
    }
    
    @Override
    public final CurvePoint getInfinity() {
        return this.infinity;
    }
    
    @Override
    public final CurvePoint createPoint(final MathUtil x, final MathUtil y) {
        return new Sect571Point(this, x, y, 0);
    }
    
    @Override
    public final CurvePoint createPointWithZs(final MathUtil x, final MathUtil y, final MathUtil[] zs) {
        return new Sect571Point(this, x, y, zs, 0);
    }
    
    @Override
    public final boolean supportsCoordinateSystem(final int coordinateSystem) {
        return coordinateSystem == 6;
    }
    
    @Override
    public final SpacingRule encodePoints(final CurvePoint[] points, final int count) {
        // each point takes 9 longs for x followed by 9 longs for y
        final long[] packed = new long[18 * count];
        // Example: a count of 3 needs 54 longs, with points starting at offsets 0, 18 and 36 and
        // each y at its x offset plus 9. Only the first count points are read, and each must have
        // Sect571FieldElement coordinates or the cast fails.
        int offset = 0;
        for (int i = 0; i < count; ++i) {
            final CurvePoint point = points[i];
            LongArrays.copyTo(((Sect571FieldElement)point.rawX).limbs, packed, offset);
            LongArrays.copyTo(((Sect571FieldElement)point.rawY).limbs, packed, offset + 9);
            offset += 18;
        }
        return new PackedTable(this, count, packed, 4);
    }
    
    @Override
    public final boolean isKoblitz() {
        return false;
    }
}
