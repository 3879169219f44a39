/*
 * Describes a border by line width, style, color and spacing plus shadow, glow, outer and inside
 * flags, and shares equal instances through a per-Settings style cache. create sets each field
 * after a beginEdit call and then interns the result, while copy builds an instance that is not
 * interned. equals compares all eight fields and computeHash feeds the same eight into the hash,
 * which the cache lookup in intern relies on.
 */
package document.model;

import app.io.ByteState;
import app.io.FloatMath;
import app.io.LineMetrics;
import app.io.ListUtil;
import app.io.MapUtil;
import java.util.HashMap;

public final class BorderProperties extends BaseStyle {
    public static final int DEFAULT_LINE_WIDTH = FloatMath.round(1.45);
    public ByteState color;
    public float width;
    public boolean hasShadow;
    public boolean hasGlow;
    public int style;
    public float spacing;
    public boolean isOuter;
    public boolean isInside;
    /**
     * Empty border built with null settings, so intern hands it back without caching it.
     */
    public static final BorderProperties NONE;


    public BorderProperties(Settings fEResources) {
        super(fEResources);
        this.color = ByteState.EMPTY;
        this.style = 0;
    }

    /**
     * Invisible borders count as 0. Otherwise the width is the rounded dashed length for width and
     * style, doubled when hasShadow is set, plus the rounded spacing.
     */
    public final int totalWidth() {
        if (!isVisible()) {
            return 0;
        }
        int wd = FloatMath.round(BorderStyle2.dashedLength(this.width, this.style));
        return (hasShadow ? wd * 2 : wd) + FloatMath.round(this.spacing);
    }

    @Override
    public final void computeHash() {
        hashBoolean(this.hasShadow);
        hashBoolean(this.hasGlow);
        hashBoolean(this.isInside);
        hashObject(this.color);
        hashInt(this.style);
        hashInt(Float.floatToIntBits(this.width));
        hashInt(Float.floatToIntBits(this.spacing));
        hashBoolean(this.isOuter);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!isSameClass(obj)) {
            return false;
        }
        BorderProperties other = (BorderProperties) obj;
        if (this.width == other.width && this.style == other.style && ListUtil.areEqual(this.color, other.color) && this.hasShadow == other.hasShadow && this.hasGlow == other.hasGlow && this.spacing == other.spacing && this.isOuter == other.isOuter) {
            return this.isInside == other.isInside;
        }
        return false;
    }

    /// True when the border has a visible line or spacing.
    public final boolean isVisible() {
        int style = this.style;
        float width = this.width;
        float spacing = this.spacing;
        LineMetrics metrics = BorderStyle2.METRICS;
        // A zero style hides the line at any width, so style 0 with width 2 and spacing 0 is
        // invisible. Any positive spacing alone makes the border visible.
        return (style != 0 && width > 0.0f) || spacing > 0.0f;
    }

    /**
     * A null source throws. Without settings, or when detached, the instance is returned uncached.
     * Otherwise the first stored instance equal to it is returned, so later equal instances give
     * way to it.
     */
    public static BorderProperties intern(BorderProperties src) {
        if (src == null) {
            throw new IllegalArgumentException("src");
        }
        Settings settings = src.settings;
        if (settings == null || src.detached) {
            return src;
        }
        BorderProperties existing = (BorderProperties) FloatMath.getOrNull((HashMap) settings.styleCache, src);
        if (existing == null) {
            MapUtil.put((HashMap) settings.styleCache, src, src);
            return src;
        }
        return existing;
    }

    /**
     * isInside is not a parameter and stays false.
     */
    public static BorderProperties create(Settings resources, float width, int style, ByteState color, float spacing, boolean hasShadow, boolean hasGlow, boolean isOuter) {
        BorderProperties entity = new BorderProperties(resources);
        entity.beginEdit();
        entity.width = width;
        entity.beginEdit();
        entity.style = style;
        entity.beginEdit();
        entity.color = color.copy();
        entity.beginEdit();
        entity.spacing = spacing;
        entity.beginEdit();
        entity.hasShadow = hasShadow;
        entity.beginEdit();
        entity.hasGlow = hasGlow;
        entity.beginEdit();
        entity.isOuter = isOuter;
        return intern(entity);
    }

    /**
     * A null source yields a default border with no settings; the result is never interned.
     */
    public static BorderProperties copy(BorderProperties other) {
        if (other == null) {
            return new BorderProperties(null);
        }
        BorderProperties result = new BorderProperties(other.settings);
        ByteState color = other.color;
        result.beginEdit();
        result.color = color.copy();
        result.beginEdit();
        result.width = other.width;
        result.beginEdit();
        result.style = other.style;
        result.beginEdit();
        result.hasShadow = other.hasShadow;
        result.beginEdit();
        result.hasGlow = other.hasGlow;
        result.beginEdit();
        result.spacing = other.spacing;
        result.beginEdit();
        result.isInside = other.isInside;
        return result;
    }

    static {
        // Both borders have null settings, so create returns them unchanged and isInside can still
        // be changed inside a beginEdit/endEdit pair.
        ByteState emptyColor = ByteState.EMPTY;
        NONE = create(null, 0.0f, 0, emptyColor, 0.0f, false, false, false);
        NONE.beginEdit();
        NONE.isInside = false;
        NONE.endEdit();
        BorderProperties thinBorder = create(null, 0.1f, 1, emptyColor, 0.0f, false, false, false);
        thinBorder.beginEdit();
        thinBorder.isInside = true;
        thinBorder.endEdit();
    }
}
