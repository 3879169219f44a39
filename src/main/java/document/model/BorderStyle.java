/*
 * Resolves CSS border properties of an ElementStyle into BorderStyle records used for drawing.
 * parseBorder does the work: it reads one side's style, width and color properties, lets the -aw-
 * style and width variants override the standard ones, and fills a fresh record whose invalid flag
 * clears only once the values are usable. getSideBorder and getSideWidth choose the property names
 * for each side code (0 bottom, 1 left, 2 right, 3 top), and getBorder folds the four sides into
 * one record. applyTo copies a resolved record onto a BorderStyle2, and the static tables map
 * style keywords and names to numeric codes.
 */
package document.model;

import app.io.BlockUtil;
import app.io.ByteState;
import app.io.KeywordTable;
import app.io.NameIndex;
import app.io.StringUtils;

public final class BorderStyle {
    /**
     * Shared record returned when no border applies; it keeps the constructor defaults, so it
     * reports invalid and is never visible.
     */
    public static final BorderStyle NONE;

    /**
     * Maps border-style keywords to line style codes; several keywords share a code, and none and
     * hidden both map to 0.
     */
    public static final KeywordTable PROPERTY_TABLE;

    /**
     * The index positions in this list drive borderStyleToType, so reordering the names changes
     * that mapping.
     */
    public static final NameIndex BORDER_STYLE_NAMES;

    /**
     * Line style code from PROPERTY_TABLE; 0 means no line.
     */
    public int style;
    /**
     * Lowercased style keyword name, or "none" when style is 0.
     */
    public String colorName;
    public double width;
    /**
     * Width before the dash-length division in parseBorder.
     */
    public double originalWidth;
    /**
     * Width read from the standard width property, even when an -aw- width overrides width.
     */
    public double topWidth;
    public ByteState color;
    public boolean hidden;
    /**
     * True until parseBorder accepts the values; getBorder rejects any side that is still invalid.
     */
    public boolean invalid;
    public double distanceFromText;

    /**
     * A new record starts invalid and uses the default color, so every early return in parseBorder
     * yields an unusable border unless a flag is cleared.
     */
    public BorderStyle() {
        this.style = 0;
        this.colorName = "";
        this.width = 0.0;
        this.originalWidth = 0.0;
        this.color = ByteState.DEFAULT_COLOR;
        this.hidden = false;
        this.invalid = true;
    }

    /**
     * Lowercases the name, finds its index in BORDER_STYLE_NAMES and maps each of the eight names
     * to a fixed type code; any other index gives 0.
     */
    public static int borderStyleToType(final String name) {
        switch (BorderStyle.BORDER_STYLE_NAMES.indexOf(StringUtils.toLowerCase(name))) {
            case 0: {
                return 9;
            }
            case 1: {
                return 4;
            }
            case 2: {
                return 6;
            }
            case 3: {
                return 3;
            }
            case 4: {
                return 5;
            }
            case 5: {
                return 10;
            }
            case 6: {
                return 7;
            }
            case 7: {
                return 8;
            }
            default: {
                return 0;
            }
        }
    }

    /**
     * The keywords thin, medium and thick give 1.5, 3.0 and 4.5. Any other value is read as a
     * length, and a NaN length gives 0.0.
     */
    public static double getBorderWidth(CssValue value) {
        if (value.isKeyword(CssValue.THIN)) {
            return 1.5;
        }
        if (value.isKeyword(CssValue.MEDIUM)) {
            return 3.0;
        }
        if (value.isKeyword(CssValue.THICK)) {
            return 4.5;
        }
        final double length = WordCssUtil.getLengthOrDefault(value);
        if (!BlockUtil.isNaNValue(length)) {
            return length;
        }
        return 0.0;
    }

    /**
     * Passes null for the -aw- property names, so the width is resolved from the standard
     * properties of the chosen side.
     */
    public static double getSideWidth(final int side, final ElementStyle style) {
        String styleProp = null;
        String widthProp = null;
        String colorProp = null;
        switch (side) {
            case 1: {
                styleProp = "border-left-style";
                widthProp = "border-left-width";
                colorProp = "border-left-color";
                break;
            }
            case 2: {
                styleProp = "border-right-style";
                widthProp = "border-right-width";
                colorProp = "border-right-color";
                break;
            }
            case 3: {
                styleProp = "border-top-style";
                widthProp = "border-top-width";
                colorProp = "border-top-color";
                break;
            }
            case 0: {
                styleProp = "border-bottom-style";
                widthProp = "border-bottom-width";
                colorProp = "border-bottom-color";
                break;
            }
            default: {
                return 0.0;
            }
        }
        final BorderStyle border = parseBorder(style, styleProp, widthProp, colorProp, null, null);
        // Only a positive width is reported; zero or negative widths, and unknown side codes, give
        // 0.0.
        if (border.width > 0.0) {
            return border.width;
        }
        return 0.0;
    }

    /**
     * Returns the top record only when all four sides parsed as valid and share one style code.
     * Widths and colors of the other sides are not compared, and any mismatch gives NONE.
     */
    public static BorderStyle getBorder(final ElementStyle style) {
        final BorderStyle left = getSideBorder(1, style);
        final BorderStyle right = getSideBorder(2, style);
        final BorderStyle top = getSideBorder(3, style);
        final BorderStyle bottom = getSideBorder(0, style);
        if (!left.invalid && !right.invalid && !top.invalid && !bottom.invalid && left.style == top.style && right.style == top.style && bottom.style == top.style) {
            return top;
        }
        return BorderStyle.NONE;
    }

    /**
     * Unknown side codes return null here, unlike getSideWidth, which returns 0.0 for them.
     */
    public static BorderStyle getSideBorder(final int side, final ElementStyle context) {
        switch (side) {
            case 0: {
                return parseBorder(context, "border-bottom-style", "border-bottom-width", "border-bottom-color", "-aw-border-bottom-style", "-aw-border-bottom-width");
            }
            case 2: {
                return parseBorder(context, "border-right-style", "border-right-width", "border-right-color", "-aw-border-right-style", "-aw-border-right-width");
            }
            case 1: {
                return parseBorder(context, "border-left-style", "border-left-width", "border-left-color", "-aw-border-left-style", "-aw-border-left-width");
            }
            case 3: {
                return parseBorder(context, "border-top-style", "border-top-width", "border-top-color", "-aw-border-top-style", "-aw-border-top-width");
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Returns NONE when the style property is missing. A missing width defaults to medium and a
     * missing color to the default color. An -aw- style replaces the standard style, and an -aw-
     * width replaces the standard width.
     */
    public static BorderStyle parseBorder(final ElementStyle context, final String cssStyle, final String cssWidth, final String cssColor, final String awcssStyle, final String awcssWidth) {
        final StyleProperty s_style = context.values.get(cssStyle);
        if (s_style == null) {
            return BorderStyle.NONE;
        }
        final StyleMap attrs = context.values;
        final StyleProperty s_width = attrs.get(cssWidth);
        final StyleProperty s_color = attrs.get(cssColor);
        StyleProperty aw_s_width = null;
        if (StringUtils.hasText(awcssWidth)) {
            aw_s_width = attrs.get(awcssWidth);
        }
        StyleProperty aw_s_style = null;
        if (StringUtils.hasText(awcssStyle)) {
            aw_s_style = attrs.get(awcssStyle);
        }
        final ExpressionGroup width_values = (s_width != null) ? s_width.value : new ExpressionGroup(CssValue.MEDIUM);
        final ExpressionGroup aw_width_values = (aw_s_width != null) ? aw_s_width.value : width_values;
        final ExpressionGroup style_values = (aw_s_style != null) ? aw_s_style.value : s_style.value;
        final ExpressionGroup color_values = (s_color != null) ? s_color.value : new ExpressionGroup(new ColorValue(ByteState.DEFAULT_COLOR));
        // The dash adjustment further down applies only when no -aw- width was found.
        final boolean baseStyleUsed = aw_s_width == null;
        final BorderStyle border = new BorderStyle();
        // Any group holding anything other than exactly one value leaves the record invalid.
        if (style_values.size() != 1 || aw_width_values.size() != 1 || color_values.size() != 1) {
            return border;
        }
        // hidden and none are both accepted as valid borders with style 0; hidden also sets the
        // hidden flag, so isVisible is false.
        if (style_values.get().isKeyword(CssValue.HIDDEN)) {
            border.hidden = true;
            border.invalid = false;
            return border;
        }
        if (style_values.get().isKeyword(CssValue.NONE)) {
            border.invalid = false;
            return border;
        }
        final CssValue styleToken = style_values.get();
        final int styleID = BorderStyle.PROPERTY_TABLE.lookup(styleToken);
        // A special lookup result is treated as style 0.
        border.style = (KeywordTable.isSpecial(styleID) ? 0 : styleID);
        border.colorName = ((border.style == 0) ? "none" : StringUtils.toLowerCase(((PropertyKey)styleToken).name));
        border.width = getBorderWidth(aw_width_values.get());
        border.originalWidth = border.width;
        border.topWidth = getBorderWidth(width_values.get());
        // A style of 0 or an unset width zeroes the record and returns it still invalid, so
        // getBorder treats that side as a mismatch.
        if (border.style == 0 || BlockUtil.isUnsetWidth(border.width)) {
            border.style = 0;
            border.width = 0.0;
            return border;
        }
        // The width is divided by the dash length reported for a unit length. For example, a
        // reported 2.0 turns a 3.0 width into 1.5, while factors of 1 or less leave the width
        // unchanged.
        if (baseStyleUsed) {
            final float fix = BorderStyle2.dashedLength(1.0f, border.style);
            if (fix > 1.0f) {
                border.width /= fix;
            }
        }
        border.invalid = false;
        // Value type 2 carries an explicit color and currentColor maps to CURRENT_COLOR; anything
        // else keeps the constructor default.
        if (color_values.get().valueType == 2) {
            border.color = ((ColorValue)color_values.get()).color;
        } else if (color_values.get().isKeyword(CssValue.CURRENT_COLOR)) {
            border.color = ByteState.CURRENT_COLOR;
        }
        return border;
    }

    public final boolean isVisible() {
        // Visible means valid, not hidden and with a non-zero style.
        return !this.invalid && !this.hidden && !this.isNoStyle();
    }

    public final boolean isNoStyle() {
        return this.style == 0;
    }

    /**
     * Transfers the style code, the adjusted width and the color; originalWidth and topWidth are
     * not passed on.
     */
    public final void applyTo(final BorderStyle2 style) {
        style.setLineStyle(this.style);
        style.setLineWidth(this.width, false);
        style.setPaint(this.color);
    }

    static {
        NONE = new BorderStyle();
        PROPERTY_TABLE = new KeywordTable();
        // none and hidden are entered with code 0, although parseBorder handles both before any
        // lookup.
        PROPERTY_TABLE.put(true, CssValue.NONE, 0);
        PROPERTY_TABLE.put(true, CssValue.HIDDEN, 0);
        PROPERTY_TABLE.put(true, CssValue.DOTTED, 6);
        PROPERTY_TABLE.put(true, CssValue.DASHED, 22);
        PROPERTY_TABLE.put(true, CssValue.DOUBLE, 3);
        PROPERTY_TABLE.put(true, CssValue.GROOVE, 24);
        PROPERTY_TABLE.put(true, CssValue.RIDGE, 25);
        PROPERTY_TABLE.put(true, CssValue.SOLID, 1);
        PROPERTY_TABLE.put(true, CssValue.INSET, 27);
        PROPERTY_TABLE.put(true, CssValue.OUTSET, 26);
        PROPERTY_TABLE.put(true, CssValue.SINGLE, 1);
        PROPERTY_TABLE.put(true, CssValue.THICK, 2);
        PROPERTY_TABLE.put(true, CssValue.HAIRLINE, 5);
        PROPERTY_TABLE.put(true, CssValue.DOT, 6);
        PROPERTY_TABLE.put(true, CssValue.DASH_LARGE_GAP, 7);
        PROPERTY_TABLE.put(true, CssValue.DOT_DASH, 8);
        PROPERTY_TABLE.put(true, CssValue.DOT_DOT_DASH, 9);
        PROPERTY_TABLE.put(true, CssValue.TRIPLE, 10);
        PROPERTY_TABLE.put(true, CssValue.THIN_THICK_SMALL_GAP, 11);
        PROPERTY_TABLE.put(true, CssValue.THICK_THIN_SMALL_GAP, 12);
        PROPERTY_TABLE.put(true, CssValue.THIN_THICK_THIN_SMALL_GAP, 13);
        PROPERTY_TABLE.put(true, CssValue.THIN_THICK_MEDIUM_GAP, 14);
        PROPERTY_TABLE.put(true, CssValue.THICK_THIN_MEDIUM_GAP, 15);
        PROPERTY_TABLE.put(true, CssValue.THIN_THICK_THIN_MEDIUM_GAP, 16);
        PROPERTY_TABLE.put(true, CssValue.THIN_THICK_LARGE_GAP, 17);
        PROPERTY_TABLE.put(true, CssValue.THICK_THIN_LARGE_GAP, 18);
        PROPERTY_TABLE.put(true, CssValue.THIN_THICK_THIN_LARGE_GAP, 19);
        PROPERTY_TABLE.put(true, CssValue.WAVE, 20);
        PROPERTY_TABLE.put(true, CssValue.DOUBLE_WAVE, 21);
        PROPERTY_TABLE.put(true, CssValue.DASH_SMALL_GAP, 22);
        PROPERTY_TABLE.put(true, CssValue.DASH_DOT_STROKER, 23);
        PROPERTY_TABLE.put(true, CssValue.EMBOSS_3D, 24);
        PROPERTY_TABLE.put(true, CssValue.ENGRAVE_3D, 25);
        BORDER_STYLE_NAMES = new NameIndex(new String[]{"solid", "groove", "ridge", "inset", "outset", "double", "dotted", "dashed"});
    }
}
