/*
 * Holds an axis layout: an origin position, a stacked flag, a non-negative size and a shading
 * width normalized to a non-negative short. One constructor derives these from a node's properties
 * and computed lengths, the other from an explicit size and width. Equality and hashing use width,
 * size and layout; the stacked flag plays no part in either.
 */
package document.model;

import app.io.ListUtil;

public final class AxisLayout {
    public Origin layout;
    public boolean stacked;
    public int size = 0;
    public ShadingProps width;

    public AxisLayout(NodeWrapper property) {
        Origin origin = new Origin(1);
        this.layout = origin;
        this.stacked = property.properties.getMarginBottom() == 2;
        this.width = normalizeWidth(property.properties.getNoteSettings());
        int first = LayoutHelper.getLength(property, 3120);
        int offset = LayoutHelper.getOffset(property);
        int second = LayoutHelper.getLength(property, 3140);
        // The origin is the larger of property 3100 plus the offset and the integer mean of the
        // two lengths, plus 20; e.g. 100 + 10 against (200 + 60) / 2 = 130 gives 150.
        origin.setValue(Math.max(((Integer) property.getProperty(3100)).intValue() + offset, (first + second) / 2) + 20);
        setSize(property.properties.getSpacing());
    }

    // clamps the width into a non-negative short; a set width never ends up as zero
    public static ShadingProps normalizeWidth(ShadingProps shadingProps) {
        int value = shadingProps.value;
        // The cast keeps the low 16 bits: 70000 becomes 4464, and 40000 becomes -25536, which the
        // next check raises to 0.
        short s = (short) value;
        if (s < 0) {
            s = 0;
        }
        if (shadingProps.isValid() && s == 0) {
            s = 1;
        }
        // An unchanged value returns the same instance; otherwise a new one keeps the original
        // type.
        if (s == value) {
            return shadingProps;
        }
        int width = shadingProps.getType();
        return new ShadingProps(width, s);
    }

    public final void setSize(int v) {
        if (v < 0) {
            throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: value");
        }
        this.size = v;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj.getClass() != AxisLayout.class) {
            return false;
        }
        AxisLayout axisLayout = (AxisLayout) obj;
        return ListUtil.areEqual(this.width, axisLayout.width) && this.size == axisLayout.size && this.layout.equals(axisLayout.layout);
    }

    @Override
    public final int hashCode() {
        ShadingProps shadingProps = this.width;
        return ((((shadingProps != null ? shadingProps.hashCode() : 0) * 397) ^ this.size) * 397) ^ this.layout.hashCode();
    }

    public AxisLayout(int size, ShadingProps width) {
        if (width == null) {
            throw new NullPointerException("width");
        }
        this.width = normalizeWidth(width);
        setSize(size);
        // Reads the raw width value, not the normalized one; since negative sizes already threw,
        // this only turns size 0 into 1 when the value is positive.
        if (width.value > 0 && size <= 0) {
            setSize(1);
        }
    }
}
