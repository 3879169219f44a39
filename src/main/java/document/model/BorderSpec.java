/*
 * Describes one border line whose style, width, paint, spacing and flags either live in its own
 * fields or, while source is set, are read through getParent from source.get(sourceIndex), up the
 * chain to a spec with no source. Every setter first calls detachFromParent, which copies the
 * resolved values into this instance and drops the source, so a write never lands on an inherited
 * spec. Widths are stored as integers, in eighths for styles below 64 and unscaled for 64 and up.
 * The pattern tables and dashedLength turn a style and width into a drawn length, and getPriority,
 * getColorWeight and pickPrevailing choose between two conflicting borders.
 */
package document.model;

import android.graphics.Color;
import layout.MatchResult;
import app.io.BlockUtil;
import app.io.ByteState;
import app.io.ColorConverter;
import util.ColorTables;
import util.HashConstants;
import app.io.StateFactory;
import app.io.StringUtils;

// The specification of one border line. Values can be inherited from a style source.
public final class BorderSpec extends AbstractNode implements Copyable, Cloneable
{
    /**
     * Shared instance built by the no-argument constructor: style 0, width 0, default paint and no
     * source.
     */
    public static final BorderSpec DEFAULT_STYLE = new BorderSpec();

    /**
     * Stores lineWidth as given, in raw stored units with no eighths conversion; distance, flags
     * and font fields keep their Java defaults and no source is set.
     */
    public BorderSpec(int lineStyle, int lineWidth, ByteState paint)
    {
        ByteState initial = ByteState.EMPTY;
        this.lineStyle = lineStyle;
        this.lineWidth = lineWidth;
        this.paint = paint;
    }

    /**
     * Starts from resetDefaults through the no-argument constructor, then assigns paint directly
     * without another detach.
     */
    public BorderSpec(ByteState paint)
    {
        this();
        this.paint = paint;
    }

    /**
     * Creates an inherited spec: while source stays non-null the getters resolve from
     * source.get(index), so the placeholder paint and zero fields here are ignored by them until a
     * setter detaches this spec.
     */
    public BorderSpec(StyleSource source, int index)
    {
        paint = ByteState.DEFAULT;
        this.source = source;
        sourceIndex = index;
    }

    /**
     * resetDefaults runs detachFromParent, which here only marks the node changed because source
     * is still null.
     */
    public BorderSpec()
    {
        paint = ByteState.DEFAULT;
        resetDefaults();
    }

    /**
     * A non-null source makes this spec inherited; sourceIndex is the key passed to source.get to
     * find the parent.
     */
    public StyleSource source;
    public int sourceIndex;

    // The style of the line.
    public int lineStyle;

    public int getLineStyle()
    {
        if (isInherited())
            return getParent().getLineStyle();

        return lineStyle;
    }

    /**
     * Setting style 0 also zeroes the width; setLineWidth only calls back into setLineStyle for a
     * positive width, so the two setters cannot recurse. explicit is cleared on every call.
     */
    public void setLineStyle(int value)
    {
        detachFromParent();

        lineStyle = value;

        // Reset width.
        if (value == 0)
            setLineWidth(0.0, true);

        explicit = false;
    }

    /**
     * Raw stored width: eighths of the public width for styles below 64, the width itself for 64
     * and up; getPriority and hashCode read this raw value.
     */
    public int lineWidth;

    // Gets the width of the line.
    public double getLineWidth()
    {
        if (isInherited())
            return getParent().getLineWidth();

        // Example: a stored 12 under style 1 reads back as 12 / 8.0 = 1.5; under style 64 it reads
        // back as 12.
        if (usesPixelUnits())
            return lineWidth;

        return lineWidth / 8.0;
    }

    /**
     * Clamps the value to 31 through BlockUtil.clamp; when clamping changed it and throwException
     * is set the call throws, otherwise the clamped value is stored.
     */
    public void setLineWidth(double value, boolean throwException)
    {
        double clamped = BlockUtil.clamp(value, 31.0);

        if ((clamped != value) && throwException)
        {
            throw new IllegalArgumentException(StringUtils.format("Must be non-negative and less than or equal to {0}.", Integer.valueOf(31)) + "\r\nParameter name: lineWidth");
        }

        detachFromParent();

        // usesPixelUnits is checked against the style already in effect, so the unit follows the
        // current style. Example: 1.5 under style 1 passes 8.0 * 1.5 = 12.0 to BlockUtil.units.
        lineWidth = usesPixelUnits() ? BlockUtil.units(clamped) : BlockUtil.units(8.0 * clamped);

        // A positive width on style 0 switches it to style 1 so the border becomes visible; going
        // through setLineStyle also clears explicit.
        if ((clamped > 0.0) && (getLineStyle() == 0))
            setLineStyle(1);
    }

    public ByteState paint;

    public ByteState getPaint()
    {
        // Walks to the root of the source chain and returns its paint, the same result the
        // recursive getters reach.
        BorderSpec i = this;

        while (i.isInherited())
            i = i.getParent();

        return i.paint;
    }

    public void setPaint(ByteState value)
    {
        detachFromParent();
        paint = value;
    }

    /**
     * Whole-unit distance kept as an int; the setter truncates any fraction.
     */
    public int distanceFromText;

    public double getDistanceFromText()
    {
        if (isInherited())
            return getParent().getDistanceFromText();

        return distanceFromText;
    }

    /**
     * Values below 0 or above 31 either throw or are pinned to the nearest bound, then truncated.
     * Example: 2.7 stores 2, and 40.0 with throwException false stores 31.
     */
    public void setDistanceFromText(double value, boolean throwException)
    {
        if (value < 0.0)
        {
            if (throwException)
                throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: distanceFromText");

            value = 0.0;
        } else if (value > 31.0)
        {
            if (throwException)
                throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: distanceFromText");

            value = 31.0;
        }

        detachFromParent();

        distanceFromText = (int) value;
    }

    public boolean italic;

    public boolean isItalic()
    {
        if (isInherited())
            return getParent().isItalic();

        return italic;
    }

    public void setItalic(boolean value)
    {
        detachFromParent();
        italic = value;
    }

    public boolean underlined;

    public boolean isUnderlined()
    {
        BorderSpec i = this;

        while (i.isInherited())
            i = i.getParent();

        return i.underlined;
    }

    public void setUnderlined(boolean value)
    {
        detachFromParent();
        underlined = value;
    }

    // Gets a value indicating whether this border line is inherited from a source.
    @Override
    public boolean isDerived()
    {
        return isInherited();
    }

    public boolean isVisible()
    {
        return (getLineStyle() != 0);
    }

    /**
     * Dash length, doubled when isItalic is set, plus the distance; an invisible style gives 0.
     * Example: style 1 with stored width 8 and distance 2 gives 1.0 + 2 = 3.0, or 2.0 + 2 = 4.0
     * with italic set.
     */
    public float getTotalWidth()
    {
        if (isVisible())
        {
            float dashLength = getDashLength();
            return (isItalic() ? dashLength * 2.0f : dashLength) + (float) getDistanceFromText();
        }

        return 0.0f;
    }

    public float getDashLength()
    {
        int lineStyle = getLineStyle();
        float lineWidth = (float) getEffectiveWidth();

        return dashedLength(lineWidth, lineStyle);
    }

    public boolean usesPixelUnits()
    {
        return (getLineStyle() >= 64);
    }

    public double getEffectiveWidth()
    {
        double result = getLineWidth();

        // A visible style with zero width still counts as 0.25, so a style-only border has a
        // non-zero dash length.
        if ((result == 0.0) && (isVisible()))
            return 0.25;

        return result;
    }

    /**
     * Only valid while isInherited is true; the result of source.get is cast to BorderSpec.
     */
    public BorderSpec getParent()
    {
        return (BorderSpec) source.get(sourceIndex);
    }

    public boolean isInherited()
    {
        return (source != null);
    }

    private BorderSpec resolvedSpec()
    {
        BorderSpec i = this;

        while (i.isInherited())
            i = i.getParent();

        return i;
    }

    public boolean explicit;

    // Gets the width to be used when comparing borders among each other.
    public int getPriority()
    {
        // Styles 6 and 7 always rank 1. Others multiply the pattern code by the raw stored width,
        // so stored width 8 under style 3 ranks 3 * 8 = 24, and style 0 or any style with code 0
        // ranks 0.
        if ((getLineStyle() == 6) || (getLineStyle() == 7))
            return 1;

        return toPatternCode(getLineStyle()) * resolvedSpec().lineWidth;
    }

    /**
     * Styles 1 and 5 share code 1, 6 maps to 4 and 7 to 5; 2, 3 and 8 through 27 map to
     * themselves; anything else, including 0 and 4, gives 0.
     */
    public static int toPatternCode(int lineStyle)
    {
        switch (lineStyle)
        {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 5:
                return 1;
            case 6:
                return 4;
            case 7:
                return 5;
            case 8:
                return 8;
            case 9:
                return 9;
            case 10:
                return 10;
            case 11:
                return 11;
            case 12:
                return 12;
            case 13:
                return 13;
            case 14:
                return 14;
            case 15:
                return 15;
            case 16:
                return 16;
            case 17:
                return 17;
            case 18:
                return 18;
            case 19:
                return 19;
            case 20:
                return 20;
            case 21:
                return 21;
            case 22:
                return 22;
            case 23:
                return 23;
            case 24:
                return 24;
            case 25:
                return 25;
            case 26:
                return 26;
            case 27:
                return 27;
        }

        return 0;
    }

    // Gets the color of the line as ARGB.
    public int getArgb()
    {
        return ColorConverter.toArgb(getPaint());
    }

    /**
     * Green counts twice, plus red and blue, each masked to 0..255. Example: pure red weighs 255,
     * pure green 510, white 1020.
     */
    public int getColorWeight()
    {
        int argb = getArgb();
        int tableCount = ColorTables.COUNT;
        int redBlue = (Color.red(argb) & 0xff) + (Color.blue(getArgb()) & 0xff);

        return (Color.green(getArgb()) & 0xff) * 2 + redBlue;
    }

    /**
     * Only a visible style listed in COMPOUND_PATTERNS with more than one entry can match; every
     * other case clears matched and returns false. matched.matched reports whether the two styles
     * form a mirrored pair.
     */
    public boolean isCompatibleWith(BorderSpec other, MatchResult matched)
    {
        if (isVisible())
        {
            float[] pattern = (float[]) COMPOUND_PATTERNS.get(getLineStyle());

            // A missing pattern counts as length 1, so styles outside COMPOUND_PATTERNS fall
            // through to the false result.
            if ((pattern == null ? 1 : pattern.length) != 1)
            {
                int style = getLineStyle();
                int otherStyle = other.getLineStyle();

                // Styles 11/12, 14/15 and 17/18 are mirrored pairs.
                int otherMirror = 12;
                int styleMirror;

                if (style == 11)
                    styleMirror = 12;
                else if (style == 14)
                    styleMirror = 15;
                else if (style == 17)
                    styleMirror = 18;
                else
                    styleMirror = 0;

                boolean isMirror;

                // Checks this style's partner against the other style first, then the other's
                // partner against this style; otherMirror starts at 12 so an other style of 11
                // needs no branch. Example: 12 against 11 gives styleMirror 0 and otherMirror 12,
                // so isMirror is true.
                if ((styleMirror == 0) || (styleMirror != otherStyle))
                {
                    if (otherStyle != 11)
                    {
                        if (otherStyle == 14)
                            otherMirror = 15;
                        else if (otherStyle == 17)
                            otherMirror = 18;
                        else
                            otherMirror = 0;
                    }

                    isMirror = (otherMirror != 0) && (otherMirror == style);
                } else
                    isMirror = true;

                matched.matched = isMirror;

                // A match also needs equal resolved widths and equal underline flags; italic,
                // paint and distance are not compared.
                return ((getLineStyle() == other.getLineStyle()) || (matched.matched)) && (getLineWidth() == other.getLineWidth()) && (isUnderlined() == other.isUnderlined());
            }
        }

        matched.matched = false;

        return false;
    }

    // Marks this instance as changed and copies the inherited values into it.
    public void detachFromParent()
    {
        // markChanged runs even when nothing is inherited. getParent needs source, so the copy
        // must happen before source is cleared; copyFrom also assigns src.source, which the null
        // assignment then overwrites.
        markChanged();

        if (isInherited())
        {
            // Clone the parent.
            copyFrom(getParent());
            source = null;
        }
    }

    /**
     * Delegates to cloneStyle, so copying an inherited spec throws IllegalStateException.
     */
    @Override
    public Copyable copy()
    {
        return cloneStyle();
    }

    // Creates an empty border that is not inherited from a source.
    public static BorderSpec createMarked()
    {
        BorderSpec result = new BorderSpec();
        result.explicit = true;

        return result;
    }

    // Sets the line style and makes sure a visible style has a width.
    public void setStyleAndWidth(int style)
    {
        setLineStyle(style);

        // Only a visible style whose width BlockUtil.isTiny reports as near zero gets a width of
        // 0.25; explicit ends true only when the style is 0.
        if ((style != 0) && (BlockUtil.isTiny(getLineWidth())))
            setLineWidth(0.25, true);

        explicit = (lineStyle == 0);
    }

    // Selects the border whose visual representation is prevailing from the two specified borders.
    public static BorderSpec pickPrevailing(BorderSpec a, BorderSpec b)
    {
        if (a == null)
            return b;
        else if (b == null)
            return a;

        // Higher priority wins first, then the higher pattern code, then the lower colour weight.
        // Example: stored width 8 under style 1 and stored width 4 under style 3 give priorities 8
        // and 12, so b wins.
        if (a.getPriority() != b.getPriority())
        {
            if (a.getPriority() > b.getPriority())
                return a;

            return b;
        }

        int firstPriority = toPatternCode(a.getLineStyle());
        int secondPriority = toPatternCode(b.getLineStyle());

        if (firstPriority != secondPriority)
        {
            if (firstPriority > secondPriority)
                return a;

            return b;
        }

        // If the rest are all the same, then compare colors.
        int firstColorWeight = a.getColorWeight();
        int secondColorWeight = b.getColorWeight();

        if (firstColorWeight != secondColorWeight)
        {
            // Lower weight wins, so pure red (255) prevails over pure green (510) when priority
            // and pattern code tie.
            if (firstColorWeight < secondColorWeight)
                return a;

            return b;
        }

        int firstArgb = a.getArgb();
        int tableCount = ColorTables.COUNT;
        int firstBlueGreen = (Color.green(a.getArgb()) & 0xff) * 2 + (Color.blue(firstArgb) & 0xff);
        int secondBlueGreen = (Color.green(b.getArgb()) & 0xff) * 2 + (Color.blue(b.getArgb()) & 0xff);

        // Final tie-break on green doubled plus blue, lower winning; when that also ties, a wins
        // if its green does not exceed b's, so a is returned for identical colours.
        if (firstBlueGreen != secondBlueGreen
                ? firstBlueGreen < secondBlueGreen
                : (Color.green(a.getArgb()) & 0xff) <= (Color.green(b.getArgb()) & 0xff))
            return a;

        return b;
    }

    /**
     * Dash and gap proportions, registered under line styles 6, 22, 7, 8 and 9.
     */
    public static final StateFactory DASH_PATTERNS = new StateFactory(0);

    public static final StateFactory COMPOUND_PATTERNS;

    static
    {
        DASH_PATTERNS.putState(true, new float[]{1f, 1f}, 6);
        DASH_PATTERNS.putState(true, new float[]{4f, 1f}, 22);
        DASH_PATTERNS.putState(true, new float[]{4f, 4f}, 7);
        DASH_PATTERNS.putState(true, new float[]{7f, 3f, 3f, 3f}, 8);
        DASH_PATTERNS.putState(true, new float[]{6f, 2f, 2f, 2f, 2f, 2f}, 9);

        // Negative entries are absolute lengths that are not scaled by the line width.
        COMPOUND_PATTERNS = new StateFactory(0);

        // Non-negative entries are multiplied by the line width in scaledDashes; styles 24 and 25
        // share the same list.
        COMPOUND_PATTERNS.putState(true, new float[]{1f, 1f, 1f}, 3);
        COMPOUND_PATTERNS.putState(true, new float[]{1f, 1f, 1f, 1f, 1f}, 10);
        COMPOUND_PATTERNS.putState(true, new float[]{1f, -0.75f, -0.75f}, 11);
        COMPOUND_PATTERNS.putState(true, new float[]{-0.75f, -0.75f, 1f}, 12);
        COMPOUND_PATTERNS.putState(true, new float[]{1f, 0.5f, 0.5f}, 14);
        COMPOUND_PATTERNS.putState(true, new float[]{0.5f, 0.5f, 1f}, 15);
        COMPOUND_PATTERNS.putState(true, new float[]{-1.5f, 1f, -0.75f}, 17);
        COMPOUND_PATTERNS.putState(true, new float[]{-0.75f, 1f, -1.5f}, 18);
        COMPOUND_PATTERNS.putState(true, new float[]{-0.75f, -0.75f, 1f, -0.75f, -0.75f}, 13);
        COMPOUND_PATTERNS.putState(true, new float[]{0.5f, 0.5f, 1f, 0.5f, 0.5f}, 16);
        COMPOUND_PATTERNS.putState(true, new float[]{-0.75f, 1f, -1.5f, 1f, -0.75f}, 19);
        COMPOUND_PATTERNS.putState(true, new float[]{0.25f, 0f, 1f, 0f, 0.25f}, 24);
        COMPOUND_PATTERNS.putState(true, new float[]{0.25f, 0f, 1f, 0f, 0.25f}, 25);
    }

    /**
     * Style 0 gives 0; styles 2 and 5 give a fixed 0.75 whatever the width; 20 and 21 give fixed
     * multiples of the width; 3, 24, 25 and 10 through 19 give the sum of their scaled pattern;
     * any other style gives the width itself.
     */
    public static float dashedLength(float lineWidth, int lineStyle)
    {
        if (lineStyle == 0)
            return 0.0f;

        if ((lineStyle == 5) || (lineStyle == 2))
            return 0.75f;

        if ((lineStyle != 3) && (lineStyle != 24) && (lineStyle != 25))
        {
            switch (lineStyle)
            {
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                    break;
                case 20:
                    return lineWidth * 2.5f;
                case 21:
                    return lineWidth * 6.75f;
                default:
                    return lineWidth;
            }
        }

        // Example: style 11 with width 2 scales {1, -0.75, -0.75} to {2, 0.75, 0.75}, which sums
        // to 3.5; style 3 with width 1 sums to 3.
        float[] result = scaledDashes(lineWidth, lineStyle);

        // Sum up all dash lengths.
        float length = 0.0f;

        for (float item : result)
        {
            length += item;
        }

        return length;
    }

    /**
     * A style with no compound pattern yields a one-element array holding the width.
     */
    public static float[] scaledDashes(float lineWidth, int lineStyle)
    {
        float[] result = (float[]) COMPOUND_PATTERNS.get(lineStyle);

        if (result == null)
            return new float[]{lineWidth};

        float[] scaledDashes = new float[result.length];

        // Works on a copy so the shared table entry is not scaled in place.
        System.arraycopy(result, 0, scaledDashes, 0, result.length);

        for (int i = 0; i < scaledDashes.length; i++)
        {
            if (scaledDashes[i] >= 0.0f)
                scaledDashes[i] *= lineWidth;
            else
                scaledDashes[i] = Math.abs(scaledDashes[i]);
        }

        return scaledDashes;
    }

    // Does a member-wise comparison of this instance with the specified instance.
    public boolean sameAs(BorderSpec src)
    {
        if (src == null)
            return false;
        if (this == src)
            return true;

        try
        {
            // Style, width, paint, distance and flags compare resolved values, while the font
            // fields and explicit are compared on the two instances themselves. Any exception from
            // the comparison is rethrown wrapped in RuntimeException.
            return (getLineStyle() == src.getLineStyle()) &&
                    (getLineWidth() == src.getLineWidth()) &&
                    (getPaint().equals(src.getPaint())) &&
                    (getDistanceFromText() == src.getDistanceFromText()) &&
                    (isUnderlined() == src.isUnderlined()) &&
                    (isItalic() == src.isItalic()) &&
                    StringUtils.equals(fontFamily, src.fontFamily) &&
                    StringUtils.equals(fontStyle, src.fontStyle) &&
                    StringUtils.equals(fontVariant, src.fontVariant) &&
                    (explicit == src.explicit);
        } catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    // Copies the values from the src border to this instance.
    public void copyFrom(BorderSpec src)
    {
        if (src == null)
            throw new NullPointerException("src");

        // Line style, paint, italic and underline go through the getters and take the resolved
        // inherited values. Width and distance copy the raw fields of the resolved source.
        sourceIndex = src.sourceIndex;
        lineStyle = src.getLineStyle();
        lineWidth = src.resolvedSpec().lineWidth;
        paint = src.getPaint();
        distanceFromText = src.resolvedSpec().distanceFromText;
        italic = src.isItalic();
        underlined = src.isUnderlined();

        fontFamily = src.fontFamily;
        fontStyle = src.fontStyle;
        fontVariant = src.fontVariant;

        explicit = src.explicit;
        // Takes over src's source, so copying from an inherited spec leaves this one inherited
        // from the same parent; detachFromParent overwrites it with null afterwards.
        source = src.source;
    }

    public String fontFamily;
    public String fontStyle;
    public String fontVariant;

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
            return false;
        if (this == obj)
            return true;

        // Requires the exact class BorderSpec, then compares through sameAs.
        if (obj.getClass() != BorderSpec.class)
            return false;

        return sameAs((BorderSpec) obj);
    }

    /**
     * Object.clone makes a shallow copy, so paint and the font strings are shared with the clone;
     * inherited specs are refused.
     */
    public BorderSpec cloneStyle()
    {
        if (isInherited())
            throw new IllegalStateException("Cannot clone an inherited attribute.");

        try
        {
            return (BorderSpec) clone();
        } catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }

    public void resetDefaults()
    {
        // Detaching first marks the node changed and drops any source before the fields are
        // zeroed; explicit keeps its previous value.
        detachFromParent();

        source = null;

        lineStyle = 0;
        lineWidth = 0;

        paint = ByteState.DEFAULT;

        distanceFromText = 0;

        italic = false;
        underlined = false;

        fontFamily = null;
        fontStyle = null;
        fontVariant = null;
    }

    @Override
    public int hashCode()
    {
        // Stored fields come from the resolved root spec, but the font fields and explicit from
        // this instance, as in sameAs; each step multiplies by 397 and then XORs in the next
        // field.
        BorderSpec r = resolvedSpec();
        int result = r.lineStyle;
        result = (result * 397) ^ r.lineWidth;
        result = (result * 397) ^ (r.paint != null ? r.paint.value : 0);
        result = (result * 397) ^ r.distanceFromText;
        result = (result * 397) ^ (r.italic ? 1 : 0);
        int[] hashTable = HashConstants.TABLE;
        result = (result * 397) ^ (r.underlined ? 1 : 0);
        result = (result * 397) ^ (fontFamily != null ? fontFamily.hashCode() : 0);
        result = (result * 397) ^ (fontStyle != null ? fontStyle.hashCode() : 0);
        result = (result * 397) ^ (fontVariant != null ? fontVariant.hashCode() : 0);

        result = (result * 397) ^ (explicit ? 1 : 0);
        return result;
    }
}
