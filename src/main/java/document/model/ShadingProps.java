/*
 * Immutable value with a kind and an integer amount: kind 1 is auto, kind 2 a percentage stored in
 * fiftieths, and kind 3 points stored through FloatMath.toTwips. Factories pick the kind,
 * normalized clamps the amount, and getRatio and toString turn it back into a number. Equality and
 * hashing use the normalized kind and the amount, never rawType.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.BlockUtil;
import app.io.FloatMath;
import app.io.NumberFormatter;

public final class ShadingProps {

    public static final ShadingProps AUTO;
    public static final ShadingProps ZERO_POINTS;

    public final int rawType;
    public final int type;
    public final int value;

    static {
        AUTO = new ShadingProps(1, 0);
        ZERO_POINTS = new ShadingProps(3, 0);
    }

    public ShadingProps() {
        this(0, 0);
    }

    /**
     * A rawType of 0 becomes type 1, so new ShadingProps() equals AUTO while still reporting
     * rawType 0.
     */
    public ShadingProps(int rawType, int value) {

        this.rawType = rawType;
        int normalizedType = rawType == 0 ? 1 : rawType;
        this.type = normalizedType;
        this.value = value;
    }

    /**
     * Percentages outside 0 to 600 are rejected through ArrayUtils.checkRange before conversion.
     */
    public static ShadingProps fromPercent(double percentage) {
        ArrayUtils.checkRange(percentage, 0.0, 600.0, true, "percent");
        return fromPercentUnchecked(percentage);
    }

    public static ShadingProps fromPoints(double points) {
        return new ShadingProps(3, FloatMath.toTwips(points));
    }

    /**
     * Stores the percentage times 50, rounded: 12.5 becomes 625, which getRatio turns back into
     * 12.5.
     */
    public static ShadingProps fromPercentUnchecked(double percentage) {
        return new ShadingProps(2, BlockUtil.roundToInt(percentage * 50.0));
    }

    /**
     * A zero value reuses the shared ZERO_POINTS instance.
     */
    public static ShadingProps ofValue(int rawValue) {
        if (rawValue == 0) {
            return ZERO_POINTS;
        }
        return new ShadingProps(3, rawValue);
    }

    @Override
    public final boolean equals(Object obj) {

        if (obj != null) {
            if (this == obj) {
                return true;
            }
            if (obj.getClass() == ShadingProps.class) {
                ShadingProps other = (ShadingProps) obj;
                if (this != other) {
                    return other.type == this.type && other.value == this.value;
                }
                return true;
            }
        }

        return false;
    }

    public final ShadingProps copy() {
        return new ShadingProps(this.rawType, this.value);
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public final int hashCode() {
        return (this.type * 397) ^ this.value;
    }

    public final boolean isPoints() {
        if (this.type == 3) {
            return true;
        }
        return false;
    }

    public final boolean isPercent() {
        if (this.type == 2) {
            return true;
        }
        return false;
    }

    public final boolean isValid() {
        return this.type == 1 || (this.type == 2 || this.type == 3);
    }

    public final boolean isAuto() {
        return this.type == 1;
    }

    /**
     * Auto counts as unset whatever its value; the other kinds are unset at zero or below.
     */
    public final boolean isUnset() {
        return (this.type == 1) || (this.value <= 0);
    }

    public final boolean isPositive() {

        if (this.value > 0) {
            return true;
        }

        return false;
    }

    /**
     * Truncates the value to 16 bits, raises negatives to 0, caps non-percent kinds at 31680,
     * zeroes auto, and turns a zero percentage into AUTO. For points, 70000 truncates to 4464, and
     * 40000 truncates to -25536 and becomes 0. An unchanged value returns this; otherwise a new
     * instance is made whose rawType is the normalized kind.
     */
    public final ShadingProps normalized() {

        int clamped = Math.max(0, (short) this.value);
        clamped = getType() == 2 ? clamped : Math.min(31680, clamped);
        if (getType() == 1) {
            clamped = 0;
        }

        if (clamped == 0 && getType() == 2) {
            return AUTO;
        }
        if (clamped == this.value) {
            return this;
        }

        return new ShadingProps(getType(), clamped);
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 1: {
                return "Auto";
            }
            case 2: {
                return NumberFormatter.format(getRatio()) + "%";
            }
            case 3: {
                return Integer.toString(this.value);
            }
        }

        return super.toString();
    }

    /**
     * Percent values divide by 50 and point values by 20, auto gives 0.0, and any other kind
     * throws IllegalStateException.
     */
    public final double getRatio() {
        int raw;
        raw = this.value;
        double result;
        int currentType = this.type;
        if (currentType == 1) {
            result = 0.0;
        } else {
            switch (currentType) {
                case 2: {
                    return raw / 50.0;
                }
                case 3: {
                    return raw / 20.0;
                }
            }

            throw new IllegalStateException("Unknown preferred width type.");
        }

        return result;
    }
}
