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

    public ScaleFactors(int oxp, int eyp, int exp, int oyp) {
        this.xDivisor = oxp;
        this.yMultiplier = eyp;
        this.xMultiplier = exp;
        this.yNumerator = oyp;
    }

    public int scaleRatio() {
        // A zero divisor gives 0 here instead of throwing.
        if (xDivisor == 0) {
            return 0;
        }
        return yNumerator / xDivisor;
    }

    public long scalePoint(long s) {
        if (xDivisor == 0 || xMultiplier == 0) {
            throw new IllegalStateException("Invalid scale values.");
        }
        // The low 32 bits of s hold float bits for x and the high half is y. Note that x uses
        // yNumerator and xMultiplier, while y uses yMultiplier and xDivisor.
        return PackedLong.pack((Float.intBitsToFloat((int) s) * yNumerator) / xMultiplier,
                PackedLong.high(s) * yMultiplier / xDivisor);
    }

    public ScaleFactors() {}

}
