package document.model;

import app.io.PackedLong;

/**
 * Scale factors applied to packed coordinate values.
 */
public final class ScaleFactors {

    public int xDivisor ;
    public int yMultiplier ;
    public int xMultiplier ;
    public int yNumerator;

    public ScaleFactors(int xDivisor, int yMultiplier, int xMultiplier, int yNumerator) {
        this.xDivisor = xDivisor;
        this.yMultiplier = yMultiplier;
        this.xMultiplier = xMultiplier;
        this.yNumerator = yNumerator;
    }

    public int scaleRatio() {
        // A zero divisor gives 0 here instead of throwing.
        if (xDivisor == 0) {
            return 0;
        }
        return yNumerator / xDivisor;
    }

    public long scalePoint(long point) {
        if (xDivisor == 0 || xMultiplier == 0) {
            throw new IllegalStateException("Invalid scale values.");
        }
        // The low 32 bits of point hold float bits for x and the high half is y. Note that x uses
        // yNumerator and xMultiplier, while y uses yMultiplier and xDivisor.
        return PackedLong.pack((Float.intBitsToFloat((int) point) * yNumerator) / xMultiplier,
                PackedLong.high(point) * yMultiplier / xDivisor);
    }

    public ScaleFactors() {}

}
