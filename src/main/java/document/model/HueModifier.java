/*
 * Color modifier of kind 12 that replaces a color's hue with a fixed angle while keeping alpha,
 * writes that angle as a hue attribute, and compares and hashes by it.
 */
package document.model;

import app.io.BlockUtil;
import app.io.ByteState;
import app.io.Doubles;
import app.io.StringUtils;

public final class HueModifier extends ColorModifier
{
    public ResourceRef hueValue;

    @Override
    public final int kind()
    {
        return 12;
    }

    /**
     * Converts to HSL and sets the hue to degrees over 360 through BlockUtil.clamp with 1.0, e.g.
     * 90 degrees gives 0.25, then rebuilds the color with the input alpha; hueValue must be set.
     */
    @Override
    public final ByteState apply(ByteState color)
    {
        HslColor hsl = new HslColor(color);
        hsl.hue = BlockUtil.clamp(hueValue.getDegrees() / 360.0, 1.0);
        return new ByteState(color.getAlpha(), hsl.toColor());
    }

    @Override
    public final void writeTo(String ns, XmlWriter xml)
    {
        xml.writeAttribute(StringUtils.format("{0}:hue", ns), Attributes.of(ns, "val"), hueValue.value);
    }

    @Override
    public final Context22 duplicate()
    {
        HueModifier copy = new HueModifier();
        copy.hueValue = hueValue;
        return copy;
    }

    @Override
    public final boolean equals(Object obj)
    {
        HueModifier other = obj instanceof HueModifier ? (HueModifier)obj : null;
        if (other == null)
            return false;
        if (!(hueValue == null && other.hueValue == null)
            && !(hueValue != null && hueValue.sameAs(other.hueValue)))
            return false;
        return super.equals(obj);
    }

    /**
     * A null hueValue hashes to 12, the same number as kind(); otherwise the value's hash is XORed
     * with 0x0C.
     */
    @Override
    public final int hashCode()
    {
        if (hueValue != null)
            return Doubles.hash(hueValue.value) ^ 0x0C;
        return 12;
    }
}
