/*
 * Value object for a geometry record: start point, size, rotation, skews, scale, flags, a lock
 * flag and four ResourceRef values. It supports cloning, a finiteness check, tolerant equality and
 * hashing.
 */
package document.model;

import app.io.BlockUtil;
import app.io.Doubles;
import app.io.ListUtil;

public final class ShapeGeometry extends ValueBase2 implements Cloneable {
    public double startX;
    public ResourceRef startXRef;
    public double startY;

    @Override
    public final int rank() { return 7; }

    /**
     * Copies through clone, and a CloneNotSupportedException is rethrown unchecked as
     * IllegalStateException.
     */
    @Override
    public final ValueBase2 copy() {
        try {
            return (ShapeGeometry) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Valid only when all twelve values, including those read from the four ResourceRef fields,
     * are finite; the first non-finite value returns false. All four references must be non-null,
     * or this throws.
     */
    public final boolean isValid() {
        double[] values = new double[]{
                this.startX,
                this.startXRef.getValue(),
                this.startY,
                this.bounds.getValue(),
                this.fillRef.getValue(),
                this.width,
                this.height,
                this.rotation,
                this.skewX,
                this.skewY,
                this.scale,
                this.outlineRef.getValue(),
        };
        for (int i = 0; i < 12; i++) {
            if (!BlockUtil.isFiniteValue(values[i]))
                return false;
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        // The cast relies on super.equals having returned true. Doubles match within 1e-10,
        // references through ListUtil.equal, and locked and flags must match exactly.
        if (!super.equals(obj)) return false;
        ShapeGeometry p = (ShapeGeometry) obj;
        return p.locked == locked && p.flags == flags
                && BlockUtil.nearlyEqual(p.startX, startX, 1e-10)
                && BlockUtil.nearlyEqual(p.startY, startY, 1e-10)
                && BlockUtil.nearlyEqual(p.width, width, 1e-10)
                && BlockUtil.nearlyEqual(p.height, height, 1e-10)
                && BlockUtil.nearlyEqual(p.rotation, rotation, 1e-10)
                && BlockUtil.nearlyEqual(p.skewX, skewX, 1e-10)
                && BlockUtil.nearlyEqual(p.skewY, skewY, 1e-10)
                && BlockUtil.nearlyEqual(p.scale, scale, 1e-10)
                && ListUtil.equal(p.startXRef, startXRef)
                && ListUtil.equal(p.outlineRef, outlineRef)
                && ListUtil.equal(p.bounds, bounds)
                && ListUtil.equal(p.fillRef, fillRef);
    }

    @Override
    public final int hashCode() {
        // XORs the hashes of the same twelve values onto 7. flags and locked take no part, and the
        // reference fields are read through .value directly.
        return 7
                ^ Doubles.hashDouble(startX)
                ^ Doubles.hashDouble(startXRef.value)
                ^ Doubles.hashDouble(startY)
                ^ Doubles.hashDouble(bounds.value)
                ^ Doubles.hashDouble(fillRef.value)
                ^ Doubles.hashDouble(width)
                ^ Doubles.hashDouble(height)
                ^ Doubles.hashDouble(rotation)
                ^ Doubles.hashDouble(skewX)
                ^ Doubles.hashDouble(skewY)
                ^ Doubles.hashDouble(scale)
                ^ Doubles.hashDouble(outlineRef.value);
    }

    public int flags;
    public ResourceRef bounds;
    public ResourceRef fillRef;
    public double width;
    public double height;
    public boolean locked;
    public double rotation;
    public double skewX;
    public double skewY;
    public double scale;
    public ResourceRef outlineRef;
}
