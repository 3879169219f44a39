// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CssValue extends Expression {
    public static Object after;

    public static Expression angle;

    public void appendTo(StringBuilder a0) {
    }

    public static KeywordValue AUTO;

    public static Object auto;

    public static Object BASELINE;

    public static Object before;

    public static ListStyle BLOCK;

    public static Object BOLD;

    public static Object BOLD_VALUE;

    public static Object BOLDER;

    public static Object both;

    public static Object BOTTOM;

    public static int bottom;

    public static ListStyle CENTER;

    public static Object center;

    public static Object centimeters;

    public static ListStyle CIRCLE;

    public static Object COLLAPSE;

    public CssValue() {
    }

    public CssValue(int a0, Object a1) {
    }

    public static Object CURRENT_COLOR;

    public static Object DASH_DOT_STROKER;

    public static Object DASH_LARGE_GAP;

    public static Object DASH_SMALL_GAP;

    public static Object DASHED;

    public static CssValue DECORATION_VALUE;

    public static CssKeyword DEFAULT;

    public static EnumValue DEFAULT_COLOR;

    public static EnumValue DEFAULT_STYLE;

    public static CssValue DEFAULT_VALUE;

    public static EnumValue DEFAULT_WIDTH;

    public static Object dimension;

    public static Object DIRECTION_LTR;

    public static Object DIRECTION_RTL;

    public static ListStyle DISC;

    public static Object DISPLAY;

    public static Object DISPLAY_KEYWORD;

    public static ListStyle DISPLAY_VALUE;

    public static Object DOT;

    public static Object DOT_DASH;

    public static Object DOT_DOT_DASH;

    public static Object DOTTED;

    public static Object DOUBLE;

    public static Object DOUBLE_WAVE;

    public static Object EMBOSS_3D;

    public static Object ems;

    public static int end;

    public static Object ENGRAVE_3D;

    public boolean equalsKeyword(Object a0) {
        return false;
    }

    public static Object exes;

    public static Object FONT_SIZE_KEYWORD;

    public static Object FONT_WEIGHT;

    public static Object FONT_WEIGHT_BOLD;

    public static Object FontSizeValue;

    public double getNumber() {
        return 0;
    }

    public Object getValue() {
        return null;
    }

    public static KeywordValue GROOVE;

    public static Object HAIRLINE;

    public static Object HEADER_ALIGN;

    public static Object HIDDEN;

    public static PropertyKey IMPORT_OFF;

    public static PropertyKey IMPORT_ON;

    public static Object IMPORT_VALUE;

    public static Object inches;

    public static Object INHERIT;

    public static Object inherit;

    public static Object INITIAL;

    public static Object initial;

    public static Object INLINE;

    public static Object INLINE_BLOCK;

    public static Object INSET;

    public static Object integer;

    public boolean isEquivalent(CssValue a0) {
        return false;
    }

    public boolean isKeyword(Object a0) {
        return false;
    }

    public static Object ITALIC;

    public int kind;

    public static Object large;

    public static Object larger;

    public static Object LEFT;

    public static double left;

    public static Expression length;

    public static Object LINE_HEIGHT_KEYWORD;

    public static Object LINE_THROUGH;

    public static Object LineHeightValue;

    public static Object LIST_ITEM;

    public static Object MEDIUM;

    public static Object medium;

    public static Object MIDDLE;

    public static Object millimeters;

    public static ListStyle MODE_LR;

    public static ListStyle MODE_LR_TB;

    public static ListStyle MODE_TB;

    public static ListStyle MODE_TB_RL;

    public static ListStyle MONOSPACE;

    public static ListStyle MOZ_CENTER;

    public static CssValue NONE;

    public static Object none;

    public static Object NORMAL;

    public static Object normal;

    public static Expression number;

    public static ListStyle NUMBER_FORMAT_85;

    public static ListStyle NUMBER_FORMAT_87;

    public static ListStyle NUMBER_FORMAT_88;

    public static ListStyle NUMBER_FORMAT_CARDINAL_TEXT;

    public static ListStyle NUMBER_FORMAT_CHICAGO;

    public static ListStyle NUMBER_FORMAT_DECIMAL;

    public static ListStyle NUMBER_FORMAT_HEX;

    public static ListStyle NUMBER_FORMAT_LOWER_LETTER;

    public static ListStyle NUMBER_FORMAT_LOWER_ROMAN;

    public static ListStyle NUMBER_FORMAT_ORDINAL;

    public static ListStyle NUMBER_FORMAT_ORDINAL_TEXT;

    public static ListStyle NUMBER_FORMAT_UPPER_LETTER;

    public static ListStyle NUMBER_FORMAT_UPPER_ROMAN;

    public static Object OUTSET;

    public static CssValue parse(String a0) {
        return null;
    }

    public static ColorValue parseColor(String a0) {
        return null;
    }

    public static CssValue parseLength(Object a0) {
        return null;
    }

    public static Object percentage;

    public static Object picas;

    public static Object pixels;

    public static common.PointList points;

    public static ListStyle PRE;

    public static Object rems;

    public static Object RIDGE;

    public static Object RIGHT;

    public static double right;

    public static Object RULE_BORDER_STYLE;

    public static Object SINGLE;

    public static Object small;

    public static Object smaller;

    public static ListStyle SOLID;

    public static ListStyle SQUARE;

    public static Object START;

    public static int start;

    public static Object string;

    public static ListStyle SUB;

    public static ListStyle SUPER;

    public static Object TABLE_BORDER_COLOR;

    public static Object TABLE_CAPTION;

    public static Object TABLE_FOOTER_GROUP;

    public static Object TABLE_HEADER_GROUP;

    public static Object TABLE_ROW_GROUP;

    public static Object TEXT_ALIGN;

    public static Object TEXT_TOP;

    public static Object THICK;

    public static Object thick;

    public static Object THICK_THIN_LARGE_GAP;

    public static Object THICK_THIN_MEDIUM_GAP;

    public static Object THICK_THIN_SMALL_GAP;

    public static Object THIN;

    public static Object thin;

    public static Object THIN_THICK_LARGE_GAP;

    public static Object THIN_THICK_MEDIUM_GAP;

    public static Object THIN_THICK_SMALL_GAP;

    public static Object THIN_THICK_THIN_LARGE_GAP;

    public static Object THIN_THICK_THIN_MEDIUM_GAP;

    public static Object THIN_THICK_THIN_SMALL_GAP;

    public static Object TOP;

    public static int top;

    public static Object TRIPLE;

    public int type;

    public static Object UNDERLINE;

    public int unitType;

    public static ListStyle VALUE_HORIZONTAL;

    public static ListStyle VALUE_VERTICAL;

    public int valueType;

    public static Object VERTICAL_ALIGN_KEYWORD;

    public static Object VerticalAlignValue;

    public static Object WAVE;

    public static ListStyle WEBKIT_CENTER;

    public static ListStyle WIDTH_MEDIUM;

    public static ListStyle WIDTH_THICK;

    public static ListStyle WIDTH_THIN;

    public static Object ZERO;
}
