package document.model;

import app.io.BlockUtil;
import app.io.KeywordMap;
import io.MatchList;
import app.io.NameIndex;
import java.util.ArrayList;

/** Helpers for CSS values in Word HTML styles. */
public abstract class WordCssUtil {
    /** CSS token pattern. */
    public static final KeywordMap tokenPattern = new KeywordMap("[^ \\t\\r\\n\\f]+", 0);

    public static final NameIndex writingModeValues = new NameIndex(new String[] {
        "horizontal-tb", "vertical-rl", "vertical-lr", "middle", "top","bottom"
    });

    /**
     * Returns the numeric value of an absolute length.
     * @param value value
     * @return numeric value, or -Double.MAX_VALUE if not an absolute length
     */
    public static double getNumericValue(CssValue value) {
        double r;
        switch (value.type) {
        case 4:
            DimensionValue dimension = (DimensionValue)value;
            switch (dimension.unit) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                r = dimension.toDouble();
                break;
            default:
                // Unit codes above 6 are relative; resolveRelativeLength handles 7, 8 and 9, so
                // they must not be read as absolute here.
                r = -1.7976931348623157E308;
                break;
            }
            break;
        case 3:
            IdentValue ident = (IdentValue)value;
            // An identifier length is turned into a dimension with unit 6, so it counts as
            // absolute and returns a real number.
            r = new DimensionValue(ident.unit, 6).toDouble();
            break;
        default:
            // Any other value type yields -Double.MAX_VALUE, which callers test with
            // BlockUtil.isUndefined before using it.
            r = -1.7976931348623157E308;
            break;
        }
        return r;
    }

    /**
     * Returns numeric length, or the length relative to a 12.0 base.
     * @param value value
     * @return numeric length
     */
    public static double getLengthOrDefault(CssValue value) {
        double r = getNumericValue(value);
        if (BlockUtil.isUndefined(r)) {
            // The style is null, so an em-type length (unit 9) falls back to the 12.0 default font
            // size; for example 2 with unit 7 gives 24.0 and with unit 8 gives 12.0.
            r = resolveRelativeLength(value, null, 12.0);
        }
        return r;
    }

    /**
     * Returns font size.
     * @param style style
     * @return font size, 12.0 if not defined
     */
    public static double getFontSize(ElementStyle style) {
        double r;
        StyleProperty property;
        ValueList values;
        // Only a font-size with exactly one value is used; an empty or multi-part value is treated
        // as undefined.
        if (style != null && (property = style.properties.findProperty("font-size")) != null
                && (values = property.values).size() == 1) {
            r = getNumericValue(values.first());
        } else {
            r = -1.7976931348623157E308;
        }
        // -Double.MAX_VALUE is the undefined marker shared with getNumericValue, so an unset,
        // multi-valued or relative size always falls back to 12.0.
        if (BlockUtil.isUndefined(r)) {
            r = 12.0;
        }
        return r;
    }

    /**
     * Returns the direction code read from the <i>direction</i> style.
     * @param style style
     * @return 0 if not defined, 1 if right-to-left, 2 if left-to-right
     */
    public static int getDirectionCode(ElementStyle style) {
        int ansCode = 0;
        StyleProperty property = style != null ? style.properties.findProperty("direction") : null;
        if (property != null) {
            // RTL is tested first, so a list holding both directions reports 1.
            if (property.values.contains(CssValue.DIRECTION_RTL)) {
                ansCode = 1;
            } else  if (property.values.contains(CssValue.DIRECTION_LTR)) {
                ansCode = 2;
            }
        }
        return ansCode;
    }

    /**
     * Converts a writing mode code.
     * @param code writing mode code
     * @return writing mode
     */
    public static ListStyle getWritingMode(int code) {
        ListStyle r;
        switch (code) {
        case 0:
            r = CssValue.MODE_LR_TB;
            break;
        case 1:
            r = CssValue.MODE_TB_RL;
            break;
        case 3:
            r = CssValue.MODE_LR;
            break;
        // Code 2 and every code outside 0, 1 and 3 map to MODE_TB.
        default:
            r = CssValue.MODE_TB;
            break;
        }
        return r;
    }

    /**
     * Get writing mode name.
     * @param mode writing mode code
     * @return name
     */
    public static String getWritingModeName(int mode) {
        String r;
        // Codes 1, 3 and 5 are the vertical modes; every other code, negative ones included, is
        // written as "lr-tb".
        if (mode == 1
                || mode == 3
                || mode == 5) {
            r = "tb-rl";
        } else {
            r = "lr-tb";
        }
        return r;
    }

    /**
     * Creates a writing mode list style.
     * @param mode writing mode code
     * @return list style
     */
    public static ValueList createWritingModeValue(int mode) {
        ValueList r;
        ListStyle value =
            (mode == 2) ? CssValue.VALUE_VERTICAL
            : CssValue.VALUE_HORIZONTAL;
        r = new ValueList(new ValueArray(new CssValue[] {value}));
        return r;
    }

    public static ShapeNode2.ParagraphFormatValue getParagraphFormatting(ShapeNode2 paragraph) {
        return paragraph.getParagraphFormat();
    }

    /**
     * Returns 1 when the first child's section type is 1 or 5, and 0 otherwise, including when
     * there is no first child.
     */
    public static int getVerticalAlignFlag(ShapeNode2 shape) {
        int verticalFlag = 0;
        if (shape.getFirstChild2() != null) {
            int type = shape.getFirstChild2().getSectionNode().getType();
            if (type == 1
                || type == 5) {
                verticalFlag = 1;
            } else {
                verticalFlag = 0;
            }
        }
        return verticalFlag;
    }

    /**
     * Splits a string into whitespace separated tokens.
     * @param s string
     * @return tokens
     */
    public static String[] splitTokens(String s) {
        KeywordMap pattern = WordCssUtil.tokenPattern;
        // Runs of non-whitespace become tokens, so an empty or all-blank string gives an empty
        // array.
        MatchList matches = KeywordMap.findAll(pattern, s, 0);
        ArrayList items = (ArrayList) matches.items;
        String[] tokens = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            tokens[i] = matches.get(i).getValue();
        }
        return tokens;
    }

    /**
     * Converts a number style to its format code.
     * @param group list styles
     * @return format code, 12287 if none matches
     */
    public static int getNumberFormat(ValueList group) {
        // Checks follow a fixed priority, so when a list holds several formats the earliest test
        // here decides the code.
        if (group.contains(CssValue.NUMBER_FORMAT_DECIMAL)) {
            return 0;
        }
        if (group.contains(CssValue.NUMBER_FORMAT_UPPER_ROMAN)) {
            return 1;
        }
        if (group.contains(CssValue.NUMBER_FORMAT_LOWER_ROMAN)) {
            return 2;
        }
        if (group.contains(CssValue.NUMBER_FORMAT_UPPER_LETTER)) {
            return 3;
        }
        if (group.contains(CssValue.NUMBER_FORMAT_LOWER_LETTER)) {
            return 4;
        }
        if (group.contains(CssValue.NUMBER_FORMAT_ORDINAL)) {
            return 5;
        }
        if (group.contains(CssValue.NUMBER_FORMAT_CARDINAL_TEXT)) {
            return 6;
        }
        if (group.contains(CssValue.NUMBER_FORMAT_ORDINAL_TEXT)) {
            return 7;
        }
        if (group.contains(CssValue.NUMBER_FORMAT_HEX)) {
            return 8;
        }
        if (group.contains(CssValue.NUMBER_FORMAT_CHICAGO)) {
            return 9;
        }
        if (group.contains(CssValue.NUMBER_FORMAT_88)) {
            return 88;
        }
        if (group.contains(CssValue.NUMBER_FORMAT_85)) {
            return 85;
        }
        if (group.contains(CssValue.NUMBER_FORMAT_87)) {
            return 87;
        }
        return 12287;
    }

    /**
     * Converts border width token to numeric length.
     * @param group border styles
     * @return length
     */
    public static double getBorderWidth(ValueList group) {
        double d;
        // The keywords come first; thin, medium and thick map to 1.5, 3.0 and 4.5, each 1.5 apart.
        if (group.contains(CssValue.WIDTH_THIN)) {
            d = 1.5;
        } else if (group.contains(CssValue.WIDTH_MEDIUM)) {
            d = 3.0;
        } else if (group.contains(CssValue.WIDTH_THICK)) {
            d = 4.5;
        } else {
            double length = getLengthOf(group);
            if (!BlockUtil.isUndefined(length)) {
                d = length;
            } else {
                // An unresolvable width counts as no border rather than propagating the undefined
                // marker.
                d = 0.0;
            }
        }
        return d;
    }

    /**
     * Returns numeric length from list styles.
     * @param group list styles
     * @return numeric length
     */
    public static double getLengthOf(ValueList group) {
        // Lists with any number of values other than one are undefined.
        return group.size() == 1 ? getLengthOrDefault(group.first())
                : -1.7976931348623157E308;
    }

    /**
     * Resolves a relative length at predefined base.
     * @param value value
     * @param style style
     * @param basef base value
     * @return length, or -Double.MAX_VALUE if not relative
     */
    public static double resolveRelativeLength(CssValue value, ElementStyle style,
            double basef) {
        double pv = -1.7976931348623157E308;
        if (value.type == 4) {
            DimensionValue dimension = (DimensionValue)value;
            double f = dimension.value;
            int unit = dimension.unit;
            if (unit == 7) {
                // For example, with base 12.0 and f 1.5, unit 7 gives 18.0 and unit 8 gives 9.0.
                pv = basef * f;
            } else if (unit == 8) {
                pv = basef * f * 0.5;
            } else if (unit == 9) {
                // Unit 9 scales the font size of the style, or 12.0 when the style is null or has
                // no font size.
                double fontSize = getFontSize(style);
                pv = fontSize * f;
            }
        }
        return pv;
    }

    /**
     * Writes a page-break-before style.
     * @param breakType break type
     * @param writer style writer
     */
    public static void writePageBreakBefore(int breakType, StyleWriter2 writer) {
        switch (breakType) {
        case 0:
            writer.writeProperty("page-break-before", "auto");
            break;
        case 1:
            writer.writeProperty("mso-column-break-before", "always");
            break;
        case 3:
            writer.writeProperty("page-break-before", "left");
            break;
        case 4:
            writer.writeProperty("page-break-before", "right");
            break;
        // Break type 2 and any unlisted code are written as a forced page break.
        default:
            writer.writeProperty("page-break-before", "always");
            break;
        }
        // These two properties are written for every break type, column breaks included.
        writer.writeProperty("mso-break-type", "section-break");
        writer.writeProperty("clear", "both");
    }
}
