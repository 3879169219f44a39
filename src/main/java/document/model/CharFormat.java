/*
 * Holds the formatting of one character run: font names, sizes, colors, mode codes, flag bits and
 * effect objects, all starting from values read from the shared ChartProperties default table.
 * Paired plain and alternative fields are chosen by flagMask bits, and both computeHash and equals
 * use those resolved values. getRenderer and getRenderFont build font handles through the resolver
 * and cache them. toRunSettings maps the modes onto a new ShapeNode, copyOf copies fields into a
 * fresh format, and intern returns one shared instance per equal format from the settings cache.
 */
package document.model;

import app.document.ShapeNode;
import app.io.ArrayUtils;
import app.io.BlockUtil;
import app.io.ByteState;
import app.io.CharConverter;
import app.io.FloatMath;
import app.io.FontHandle;
import app.io.ListUtil;
import app.io.MathUtil;
import app.io.StringUtils;

public final class CharFormat extends BaseStyle
{
    /**
     * Defaults are read once, at class load, from ChartProperties.DEFAULTS by integer key; each
     * cast assumes the entry holds that type, so a wrong type fails with ClassCastException while
     * the class initializes.
     */
    public static final String DEFAULT_FONT = ChartProperties.getFontName();
    /**
     * The size and scaleX defaults pass through FloatMath.roundValue; spacing, scaleY and the
     * widths use the table value as is.
     */
    public static final int DEFAULT_SIZE_TWIPS = FloatMath.roundValue(((Integer)ChartProperties.DEFAULTS.get(190)).intValue());
    public static final int DEFAULT_SIZE_COMPLEX = FloatMath.roundValue(((Integer)ChartProperties.DEFAULTS.get(350)).intValue());
    public static final int DEFAULT_SPACING = ((Integer)ChartProperties.DEFAULTS.get(220)).intValue();
    public static final ByteState DEFAULT_FILL = (ByteState)ChartProperties.DEFAULTS.get(160);
    /**
     * True only when the table entry is the FontWeight.BOLD constant itself, compared by
     * reference; the constructor turns it into bit 0x80 of flagMask.
     */
    public static final boolean DEFAULT_BOLD = ChartProperties.DEFAULTS.get(268) == FontWeight.BOLD;
    /**
     * Rounded like the other rounded defaults, with the same sign as the table value.
     */
    public static final int DEFAULT_SCALE_X = FloatMath.roundValue(((Integer)ChartProperties.DEFAULTS.get(200)).intValue());
    public static final int DEFAULT_SCALE_Y = ((Integer)ChartProperties.DEFAULTS.get(140)).intValue();
    public static final ByteState DEFAULT_HIGHLIGHT = (ByteState)ChartProperties.DEFAULTS.get(450);
    public static final ByteState DEFAULT_TEXT_COLOR = (ByteState)ChartProperties.DEFAULTS.get(20);
    public static final Shading DEFAULT_EFFECTS_A = new Shading(null, true);
    public static final BorderProperties DEFAULT_EFFECTS_B = BorderProperties.NONE;
    public static final int DEFAULT_LINE_WIDTH = ((Integer)ChartProperties.DEFAULTS.get(290)).intValue();
    /**
     * Stored as the table value times 50, and toRunSettings divides by 50 on the way out, so a
     * table value of 2 is 100 here and 2 again in the run settings.
     */
    public static final int DEFAULT_CHAR_SPACING = ((Integer)ChartProperties.DEFAULTS.get(150)).intValue() * 50;
    /**
     * Compared by reference like DEFAULT_BOLD; the constructor turns it into bit 0x1000 of
     * flagMask.
     */
    public static final boolean DEFAULT_FLAG_B = ChartProperties.DEFAULTS.get(330) == FontWeight.BOLD;
    public static final int DEFAULT_OUTLINE_WIDTH = ((Integer)ChartProperties.DEFAULTS.get(45)).intValue();
    public static final BorderSet DEFAULT_BORDER = BorderSet.EMPTY;
    /**
     * May be null; then getRenderer and getRenderFont create nothing and return whatever their
     * cache fields hold.
     */
    public final FontResolver resolver;
    /**
     * Filled by getRenderer at size getSize()/1000 and reused while non-null.
     */
    public FontHandle renderCache;
    /**
     * Filled by getRenderFont at the reduced render size; sameGlyphs compares formats through it.
     */
    public FontHandle cachedRender;

    public String fontName;
    public String label;
    public String altName;
    /**
     * sizeTwips is the plain size and sizeComplex the alternative; getSize picks one by flagMask
     * bits 0x40 and 0x80, and the font code divides the result by 1000.
     */
    public int sizeTwips;
    public int sizeComplex;
    public int spacingValue;
    /**
     * Chosen between by getKerning with the same bit test as the sizes; the low bits 0x01 and 0x02
     * also feed the bold and underline flags in toRunSettings.
     */
    public int kerningA;
    public int kerningB;
    public ByteState colorFill;
    public ByteState colorStroke;
    public int underlineMode;
    public int strikeMode;
    public int fontIndex;
    public int fontSizeFlag;
    public int scaleX;
    public int scaleY;
    public ByteState highlightColor;
    public ByteState textColor;
    public int lineWidth;
    public int charSpacing;
    public int outlineWidth;
    public Shading effectsA;
    public BorderProperties effectsB;
    public int tabCountA;
    public int tabCountB;
    public int tabCountC;
    public int flagsA;
    public int flagsB;
    /**
     * Bits read in this class: 0x01 by isItalic, 0x40 by hasOverride, 0x80 and 0x40 to pick the
     * alternative size and kerning, 0x100 and 0x20000 to clear kerning bit 0x02 in getRenderFont,
     * 0x400 for side bearings, 0x800 to create the tracker, 0x2000 by isSmallCaps, 0x10000 as the
     * last font flag.
     */
    public int flagMask;
    /**
     * Three slots, allocated empty by the constructor.
     */
    public final ShapeNode[] runs;
    public BorderSet border;
    /**
     * May stay null; getShading then substitutes ShadingSpec.DEFAULT.
     */
    public ShadingSpec shading;

    /**
     * Every field starts from a class default or zero, label starts empty and altName null; since
     * the mask is built from DEFAULT_BOLD, a bold default makes getSize and getKerning return the
     * alternative fields from the start.
     */
    public CharFormat(Settings settings, FontResolver resolver)
    {
        super(settings);

        this.fontName = DEFAULT_FONT;
        this.label = "";
        this.altName = null;
        this.sizeTwips = DEFAULT_SIZE_TWIPS;
        this.sizeComplex = DEFAULT_SIZE_COMPLEX;
        this.spacingValue = DEFAULT_SPACING;
        this.kerningA = 0;
        this.kerningB = 0;
        this.colorFill = DEFAULT_FILL;
        this.colorStroke = ByteState.EMPTY;
        this.underlineMode = 0;
        this.strikeMode = 0;
        this.fontIndex = 0;
        this.fontSizeFlag = 0;
        this.scaleX = DEFAULT_SCALE_X;
        this.scaleY = DEFAULT_SCALE_Y;
        this.highlightColor = DEFAULT_HIGHLIGHT;
        this.textColor = DEFAULT_TEXT_COLOR;
        this.lineWidth = DEFAULT_LINE_WIDTH;
        this.charSpacing = DEFAULT_CHAR_SPACING;
        this.outlineWidth = DEFAULT_OUTLINE_WIDTH;
        this.effectsA = DEFAULT_EFFECTS_A;
        this.effectsB = DEFAULT_EFFECTS_B;
        this.tabCountA = 0;
        this.tabCountB = 0;
        this.tabCountC = 0;
        this.runs = new ShapeNode[3];
        this.border = DEFAULT_BORDER;

        int mask = DEFAULT_BOLD ? 0x80 : 0;
        if (DEFAULT_FLAG_B)
            mask |= 0x1000;
        this.flagMask = mask;
        this.resolver = resolver;
    }

    /**
     * Calls invalidateCache before storing the name through CharConverter.normalize.
     */
    public final void setFontName(String value)
    {
        invalidateCache();
        fontName = CharConverter.normalize(value);
    }

    public final boolean isItalic()
    {
        return (flagMask & 0x01) != 0;
    }

    /**
     * Sets or clears every bit in value at once, so value may combine several bits; unlike
     * setFontName it does not call invalidateCache.
     */
    public final void setFlag(int value, boolean isSet)
    {
        if (isSet)
            flagMask |= value;
        else
            flagMask &= ~value;
    }

    /**
     * Feeds fields into the base hash in a fixed order. The effects and outline objects refresh
     * their own hashes first and contribute hashValue, while size and kerning are hashed as
     * resolved by getSize and getKerning, the same values equals compares.
     */
    @Override
    public final void computeHash()
    {
        hashString(fontName);
        hashString(label);
        hashString(altName);
        hashColor(colorFill);
        hashColor(colorStroke);
        hashInt(underlineMode);
        hashInt(strikeMode);
        hashInt(fontIndex);
        hashInt(fontSizeFlag);
        hashInt(scaleX);
        hashInt(scaleY);
        hashColor(highlightColor);
        hashColor(textColor);
        hashInt(lineWidth);
        hashInt(charSpacing);
        hashInt(outlineWidth);

        BaseStyle effects = getEffects();
        effects.refreshHash();
        hashInt(effects.hashValue);

        BaseStyle outline = getOutline();
        outline.refreshHash();
        hashInt(outline.hashValue);

        hashInt(flagsA);
        hashInt(flagsB);
        hashInt(spacingValue);
        hashInt(tabCountA);
        hashInt(tabCountB);
        hashInt(tabCountC);
        hashInt(flagMask);
        hashInt(getSize());
        hashInt(getKerning());
        hashObject(getShading());
        hashInt(border.hashCode());
    }

    /**
     * isSameType guards the cast. Strings compare with StringUtils.equalsAt mode 5, colors with
     * ByteState.same, outline and shading with ListUtil.sameElements, and size and kerning through
     * their getters, so the unused member of each pair does not affect equality.
     */
    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
            return true;

        if (!isSameType(obj))
            return false;

        CharFormat other = (CharFormat)obj;
        return StringUtils.equalsAt(5, fontName, other.fontName)
            && StringUtils.equalsAt(5, label, other.label)
            && StringUtils.equalsAt(5, altName, other.altName)
            && ByteState.same(colorFill, other.colorFill)
            && ByteState.same(colorStroke, other.colorStroke)
            && underlineMode == other.underlineMode
            && strikeMode == other.strikeMode
            && fontIndex == other.fontIndex
            && fontSizeFlag == other.fontSizeFlag
            && flagMask == other.flagMask
            && scaleX == other.scaleX
            && scaleY == other.scaleY
            && ByteState.same(highlightColor, other.highlightColor)
            && ByteState.same(textColor, other.textColor)
            && lineWidth == other.lineWidth
            && charSpacing == other.charSpacing
            && outlineWidth == other.outlineWidth
            && getEffects().equals(other.getEffects())
            && ListUtil.sameElements(getOutline(), other.getOutline())
            && getSize() == other.getSize()
            && spacingValue == other.spacingValue
            && getKerning() == other.getKerning()
            && flagsA == other.flagsA
            && flagsB == other.flagsB
            && tabCountA == other.tabCountA
            && tabCountB == other.tabCountB
            && tabCountC == other.tabCountC
            && ListUtil.sameElements(getShading(), other.getShading())
            && border.sameAs(other.border);
    }

    /**
     * Builds a fresh ShapeNode. Thousandths become floats, e.g. sizeTwips 12000 gives a hanging
     * indent of 12.0 and scaleX is converted the same way. An alignment of 0 copies only character
     * values; any nonzero value also copies the text color and the outline spacing and paragraph
     * props, and values other than 0 and 1 also copy the effects' line, color, spacing, shadow and
     * glow settings to the comment.
     */
    public final ShapeNode toRunSettings(byte alignment, int indent)
    {
        ChartProperties runSettings = new ChartProperties();
        ShapeNode props = new ShapeNode(runSettings, null);
        props.setFontFamilies(fontName);
        props.setHangingIndent(sizeTwips / 1000f);
        props.setOutlineStyle(colorFill);
        props.setBoldFlag((getKerning() & 1) != 0);
        props.setUnderlineFlag((getKerning() & 2) != 0);
        props.setItalicFlag(isItalic());
        props.setSize(scaleY);
        ((PropertyMap)props.properties).set(450, highlightColor);
        props.setFirstIndent(scaleX / 1000f);

        props.setFlag(120, underlineMode == 1);
        props.setFlag(110, underlineMode == 2);

        // strikeMode 1 sets alignment 1; any other mode resets it to 0 only when props.isItalic()
        // is false.
        boolean isShadow = strikeMode == 1;
        if (isShadow || !props.isItalic())
            props.setAlignment(isShadow ? 1 : 0);

        // strikeMode 2 sets alignment 2; any other mode resets it to 0 unless property 0xD2 reads
        // 1, and this step runs after the one above.
        boolean isEmboss = strikeMode == 2;
        if (isEmboss || ((Integer)LayoutUtils.getIntProperty((PropertyMap)props.properties, 0xD2)).intValue() != 1)
            props.setAlignment(isEmboss ? 2 : 0);

        props.setUnderlined(fontSizeFlag == 1);
        props.setFlag(0x12C, fontSizeFlag == 2);

        // fontIndex values act as bits: 1 and 2 each set one flag, 4 sets 0x5A, 8 sets 0x64, and
        // 12 sets both of those.
        props.setFlag(0xAA, fontIndex == 1);
        props.setFlag(0xB4, fontIndex == 2);
        props.setFlag(0x5A, fontIndex == 4 || fontIndex == 12);
        props.setFlag(0x64, fontIndex == 8 || fontIndex == 12);

        runSettings.setInt(290, indent);
        // Integer division, so remainders below 50 are dropped; e.g. charSpacing 120 is stored as
        // 2.
        Integer spacing = charSpacing / 50;
        ((PropertyMap)props.properties).set(150, spacing);

        byte mode = alignment;
        if (mode != 0)
        {
            ((PropertyMap)props.properties).set(20, textColor);
            props.getEffects().setSpacingBefore(getOutline().spacingBefore);
            props.getEffects().setSpacingAfter(getOutline().spacingAfter);
            props.getEffects().copyFrom(getOutline().paragraphProps);

            if (mode != 1)
            {
                props.getComment().setLineWidth(getEffects().width, true);
                props.getComment().setLineStyle(getEffects().style);
                props.getComment().setColor(getEffects().color);
                props.getComment().setSpacing(getEffects().spacing, true);
                props.getComment().setHasShadow(getEffects().hasShadow);
                props.getComment().setHasGlow(getEffects().hasGlow);
            }
        }

        return props;
    }

    /**
     * Two formats draw the same glyphs when their shading matches, their render-font ascents are
     * equal within 1e-10, and their face metrics match. Both render fonts are created if not yet
     * cached; a format without a resolver has none, and matches only another without one.
     */
    public final boolean sameGlyphs(CharFormat other)
    {
        if (other == null)
            return false;
        if (!ListUtil.sameElements(getShading(), other.getShading()))
            return false;
        if (getRenderFont() == null || other.getRenderFont() == null)
            return getRenderFont() == other.getRenderFont();
        if (!BlockUtil.nearlyEqual(getRenderFont().ascent, other.getRenderFont().ascent, 1.0E-10f))
            return false;

        return ListUtil.sameElements(getRenderFont().face.getMetrics(), other.getRenderFont().face.getMetrics());
    }

    /**
     * Returns kerningB when bit 0x40 or bit 0x80 of flagMask is set, else kerningA; getSize uses
     * the same test, so size and kerning always switch together.
     */
    public final int getKerning()
    {
        if (hasOverride() || (flagMask & 0x80) != 0)
            return kerningB;
        return kerningA;
    }

    /**
     * For example, with bit 0x80 set it returns sizeComplex whatever sizeTwips holds.
     */
    public final int getSize()
    {
        if (hasOverride() || (flagMask & 0x80) != 0)
            return sizeComplex;
        return sizeTwips;
    }

    public final boolean isSmallCaps()
    {
        return (flagMask & 0x2000) != 0;
    }

    public final boolean hasOverride()
    {
        return (flagMask & 0x40) != 0;
    }

    /**
     * Null-safe, so an unset shading and ShadingSpec.DEFAULT compare and hash alike.
     */
    public final ShadingSpec getShading()
    {
        return shading == null ? ShadingSpec.DEFAULT : shading;
    }

    /**
     * Built only while renderCache is null and a resolver exists. Size is getSize()/1000, e.g.
     * 11000 gives 11.0. altName is tried first, and fontName is used when that yields null or
     * altName is null. The kerning is passed for both flag arguments, unlike getRenderFont.
     */
    public final FontHandle getRenderer()
    {
        if (renderCache == null && resolver != null)
        {
            float rawSize = getSize();
            float fontSize = rawSize / 1000f;

            if (altName != null)
                renderCache = resolver.createFontWithFlags(altName, fontSize, getKerning(), getKerning(), false, true, (flagMask & 0x10000) != 0);

            if (renderCache == null)
                renderCache = resolver.createFontWithFlags(fontName, fontSize, getKerning(), getKerning(), false, true, (flagMask & 0x10000) != 0);

            // makes sure the shared tracker exists
            if ((flagMask & 0x800) != 0)
                getTracker();
        }

        return renderCache;
    }

    /**
     * Null-safe: an unset effectsB reads as BorderProperties.NONE, so computeHash, equals and
     * toRunSettings never get null.
     */
    public final BorderProperties getEffects()
    {
        return effectsB == null ? BorderProperties.NONE : effectsB;
    }

    public final Shading getOutline()
    {
        return effectsA == null ? Shading.DEFAULT : effectsA;
    }

    /**
     * The tracker lives on the settings object, so every format holding the same settings shares
     * one TokenKind(26).
     */
    public final TokenKind getTracker()
    {
        if ((TokenKind)settings.tracker == null)
            settings.tracker = new TokenKind(26);
        return (TokenKind)settings.tracker;
    }

    /**
     * Render size is size/500, twice the points value. Strike modes scale it by 0.65 and underline
     * modes 2 or 3 by 0.8. For example, 12000 with strike gives 24 * 0.65 = 15.6, then it is
     * rounded. Like getRenderer, this returns null without a resolver.
     */
    public final FontHandle getRenderFont()
    {
        if (cachedRender == null && resolver != null)
        {
            float scaled = getSize() / 500f;
            if (strikeMode != 0)
                scaled *= 0.65f;
            if (underlineMode == 2 || underlineMode == 3)
                scaled *= 0.8f;
            float fontSize = FloatMath.roundValue((float)MathUtil.roundDouble(scaled)) / 1000f;

            String face = fontName;
            int kerning = getKerning();
            int boldFlags;
            // The bold-flags argument loses bit 0x02 when the kerning has it and either bits 0x40
            // and 0x100 are both set or bit 0x20000 is set; e.g. kerning 3 becomes 1. The third
            // argument still gets the unmodified kerning.
            if (((hasOverride() && (flagMask & 0x100) != 0) || (flagMask & 0x20000) != 0) && (getKerning() & 0x02) != 0)
                boldFlags = getKerning() ^ 0x02;
            else
                boldFlags = getKerning();

            boolean sideBearings = (flagMask & 0x400) != 0;
            boolean italic = (flagMask & 0x10000) != 0;

            cachedRender = resolver.createFontWithFlags(face, fontSize, kerning, boldFlags, sideBearings, true, italic);

            // makes sure the shared tracker exists
            if ((flagMask & 0x800) != 0)
                getTracker();
        }

        return cachedRender;
    }

    /**
     * Throws NullPointerException for null input. The copy shares the source's settings and
     * resolver. Fill and highlight colors go through copy(), colorStroke through new
     * ByteState(255, ...), outline and effects through their copy helpers, and textColor is
     * assigned by reference. Fields not assigned here, such as altName, outlineWidth, the three
     * tab counts, shading and border, keep the constructor defaults. invalidateCache is called
     * between assignments.
     */
    public static CharFormat copyOf(CharFormat pr)
    {
        if (pr == null) throw new NullPointerException("pr");
        FontResolver resolver = pr.resolver;
        CharFormat copy = new CharFormat(pr.settings, resolver);
        copy.setFontName(pr.fontName);
        copy.invalidateCache();
        copy.label = CharConverter.normalize(pr.label);
        copy.invalidateCache();
        copy.sizeTwips = pr.sizeTwips;
        copy.invalidateCache();
        copy.sizeComplex = pr.sizeComplex;
        copy.invalidateCache();
        copy.kerningA = pr.kerningA;
        copy.invalidateCache();
        copy.kerningB = pr.kerningB;
        copy.invalidateCache();
        copy.spacingValue = pr.spacingValue;
        copy.invalidateCache();
        copy.colorFill = pr.colorFill.copy();
        copy.invalidateCache();
        copy.colorStroke = new ByteState(255, pr.colorStroke);
        copy.invalidateCache();
        copy.underlineMode = pr.underlineMode;
        copy.invalidateCache();
        copy.strikeMode = pr.strikeMode;
        copy.invalidateCache();
        copy.fontIndex = pr.fontIndex;
        copy.invalidateCache();
        copy.fontSizeFlag = pr.fontSizeFlag;
        copy.invalidateCache();
        copy.scaleX = pr.scaleX;
        copy.invalidateCache();
        copy.scaleY = pr.scaleY;
        copy.invalidateCache();
        copy.highlightColor = pr.highlightColor.copy();
        copy.invalidateCache();
        copy.textColor = pr.textColor;
        Shading outline = Shading.copyOf(pr.getOutline());
        copy.invalidateCache();
        copy.effectsA = outline;
        BorderProperties effects = BorderProperties.copy(pr.getEffects());
        copy.invalidateCache();
        copy.effectsB = effects;
        copy.invalidateCache();
        copy.flagsA = pr.flagsA;
        copy.invalidateCache();
        copy.flagsB = pr.flagsB;
        copy.invalidateCache();
        copy.lineWidth = pr.lineWidth;
        copy.invalidateCache();
        copy.charSpacing = pr.charSpacing;
        copy.flagMask = pr.flagMask;
        return copy;
    }

    /**
     * Throws IllegalArgumentException for null. A source without settings or already frozen comes
     * back unchanged. Otherwise the first equal format stored in settings.cache is returned, or,
     * when none is found, source is stored as its own key and value and returned, so callers must
     * use the returned instance.
     */
    public static CharFormat intern(CharFormat source)
    {
        if (source == null)
            throw new IllegalArgumentException("src");
        Settings settings = source.settings;
        if (settings == null || source.frozen)
            return source;
        CharFormat existing = (CharFormat)FloatMath.getFrom(settings.cache, source);
        if (existing == null)
        {
            ArrayUtils.putIn(settings.cache, source, source);
            return source;
        }
        return existing;
    }
}
