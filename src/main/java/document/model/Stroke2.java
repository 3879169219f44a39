/*
 * Style value of rank 5 pairing a scale with an optional fill paint. copy clones the object and
 * then replaces the paint with paint.copy(). Equality requires super.equals, equal paints and
 * scales within 1e-10 of each other.
 */
package document.model;

import app.io.BlockUtil;
import document.common.DoubleUtil;
import app.io.ListUtil;

public final class Stroke2 extends StyleValue implements Cloneable {
    public double scale;
    public Fill paint;

    @Override
    public final StyleValue copy() {
        Object cloned;
        try {
            // The paint is handled separately afterwards because clone() alone would leave both
            // objects holding the same paint reference.
            cloned = this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }

        Stroke2 copy = (Stroke2)cloned;
        if (this.paint != null) {
            copy.paint = this.paint.copy();
        }

        return (StyleValue)cloned;
    }

    @Override
    public final boolean equals(Object object) {
        if (!super.equals(object)) {
            return false;
        } else {
            Stroke2 other = (Stroke2)object;
            return ListUtil.equal(other.paint, this.paint) && BlockUtil.nearlyEqual(other.scale, this.scale, 1.0E-10);
        }
    }

    @Override
    public final int rank() {
        return 5;
    }

    @Override
    public final int hashCode() {
        // Starts from the rank 5 and mixes in the paint hash when present, then the scale's hash.
        int hash;
        if (this.paint != null) {
            hash = 5 ^ this.paint.hashCode();
        } else {
            hash = 5;
        }

        return hash ^ DoubleUtil.hash(this.scale);
    }
}
