/*
 * Holds a twips amount together with unit, index, weight and visible and locked flags. matches and
 * hashCode both cover the same five fields, leaving out locked.
 */
package document.model;

import app.io.FloatMath;

public final class Spacing2 implements Cloneable
{
    public int twips;
    public int unit;
    public int index;
    public int weight;
    public boolean visible;

    public boolean locked;

    public boolean matches(Spacing2 other)
    {
        // locked is not compared, which keeps this test consistent with hashCode.
        return this.twips == other.twips
            && this.unit == other.unit
            && this.index == other.index
            && this.weight == other.weight
            && this.visible == other.visible;
    }

    /**
     @return The value in points.
     */
    public double points()
    {
        // There are 20 twips per point; for example, 240 twips give 12.0.
        return this.twips / 20D;
    }

    public boolean isHidden()
    {
        return unit == 7;
    }

    public Spacing2()
    {
    }

    public Spacing2(int lineTotal, double lineHeight, int unit)
    {
        // The arguments are remapped: the rounded lineHeight becomes twips, lineTotal becomes
        // unit, and the unit parameter becomes index.
        this(FloatMath.round(lineHeight), lineTotal, unit);
    }

    public Spacing2(int twips, int unit, int index)
    {
        this.twips = twips;
        this.unit = unit;
        this.index = index;
    }

    /**
     @return A clone of this instance.
     */
    public Spacing2 copy()
    {
        Spacing2 copy = null;

        try
        {
            copy = (Spacing2) this.clone();
        }
        catch (CloneNotSupportedException thrown)
        {
            throw new IllegalStateException(thrown);
        }
        return copy;
    }

    @Override
    public int hashCode()
    {
        // Each field is folded in by multiplying by 397 and XOR-ing; int overflow just wraps.
        // visible contributes 1 or 0.
        int a = this.twips * 397 ^ unit;
        a = a * 397 ^ index;
        a = a * 397 ^ weight;
        a = a * 397 ^ (visible ? 1 : 0);
        return a;
    }
}
