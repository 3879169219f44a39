/*
 * Builds a colour from hue, saturation and a third component, which come from an angle and two
 * shift fields. Equality and hashing cover the same three values on top of the base Fill state.
 */
package document.model;

import app.io.BlockUtil;
import app.io.ByteState;
import app.io.Doubles;
import app.io.ListUtil;

public final class HslColorTransform extends Fill {
    public Angle colorValue;
    public double hueShift;
    public double saturationShift;

    public HslColorTransform() {
        super();
        this.colorValue = new Angle();
    }

    @Override
    public final ByteState toColor(EvalScope scope) {
        double degrees = this.colorValue.getDegrees();
        double saturation = this.saturationShift;
        double shift = this.hueShift;
        // The angle is turned into a fraction of a full turn, so 90 degrees becomes 0.25 and 450
        // degrees becomes 1.25 before the wrap. Each of the three inputs is then wrapped with
        // period 1.0.
        double hue = degrees / 360.0;
        hue = BlockUtil.wrap(hue, 1.0);
        saturation = BlockUtil.wrap(saturation, 1.0);
        shift = BlockUtil.wrap(shift, 1.0);
        // The third argument is hueShift, and saturationShift is passed second as the saturation.
        return ByteStateFactory.fromHsl(hue, saturation, shift);
    }

    @Override
    public final boolean equals(Object other) {
        // The base check runs first, and the cast below relies on it having passed for the other
        // object.
        if (!super.equals(other)) {
            return false;
        }
        HslColorTransform colour = (HslColorTransform) other;
        boolean flag = ListUtil.areEqual(colour.colorValue, this.colorValue);
        if (!flag) {
            return false;
        }
        // The two shift fields are compared with tolerance 1.0E-10 rather than exact equality.
        flag = BlockUtil.approxEquals(colour.hueShift, this.hueShift, 1.0E-10);
        if (!flag) {
            return false;
        }
        return BlockUtil.approxEquals(colour.saturationShift, this.saturationShift, 1.0E-10);
    }

    @Override
    public final int kind() {
        return 1;
    }

    @Override
    public final int hashCode() {
        return super.hashCode() ^ Doubles.hash(this.colorValue.value) ^ Doubles.hash(this.hueShift) ^ Doubles.hash(this.saturationShift);
    }

    @Override
    public final Fill copy() {
        HslColorTransform transform = new HslColorTransform();
        transform.saturationShift = this.saturationShift;
        transform.hueShift = this.hueShift;
        // The copy holds the same Angle reference as this object, so changing that angle through
        // either one affects both.
        transform.colorValue = this.colorValue;
        // copyInto brings over the base Fill state, so the copy matches in super.equals as well.
        this.copyInto(transform);
        return transform;
    }
}
