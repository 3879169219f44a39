/*
 * Groups chart keyword tables: VALUES lists every keyword name in a fixed order, and toCode turns
 * a name into an integer code through its position in that list. The other NameIndex fields are
 * declared without a value here.
 */
package document.model;

import app.io.NameIndex;

public abstract class ChartEnums {
    /**
     * Positions matter: toCode's cases refer to entries 21 to 33, from avoid-overlap to top-right,
     * so inserting or reordering names shifts its mapping.
     */
    public static final NameIndex VALUES = new NameIndex(new String[]{"near-axis", "near-axis-other-side", "outside-end", "outside-start", "end", "start", "none", "percentage", "value", "value-and-percentage", "cell-range", "constant", "error-margin", "standard-deviation", "standard-error", "variance", "b-spline", "cubic-spline", "side-by-side", "stagger-even", "stagger-odd", "avoid-overlap", "bottom", "bottom-left", "bottom-right", "center", "inside", "left", "near-origin", "outside", "right", "top", "top-left", "top-right", "exponential", "linear", "logarithmic", "power", "columns", "rows", "cone", "cuboid", "cylinder", "pyramid", "square", "diamond", "arrow-down", "arrow-up", "arrow-right", "arrow-left", "bow-tie", "hourglass", "circle", "star", "x", "plus", "asterisk", "horizontal-bar", "vertical-bar", "automatic", "named-symbol", "image", "at-labels", "at-axis", "at-labels-and-axis", "ignore", "leave-gap", "use-zero"});

    public static NameIndex ERR_BAR_TYPE;
    public static NameIndex ERR_DIRECTION;
    public static NameIndex ERR_VAL_TYPE;
    public static NameIndex INTERVAL_CLOSED;
    public static NameIndex LAYOUT_ID;
    public static NameIndex MARKER_SYMBOL;
    public static NameIndex PARENT_LABEL_LAYOUT;
    public static NameIndex QUARTILE_METHOD;
    public static NameIndex REGION_LABEL_LAYOUT;
    public static NameIndex SHAPE_TYPE;
    public static NameIndex TITLE_ALIGNMENT;
    public static NameIndex DATA_LABEL_POSITION;
    public static NameIndex TREND_TYPES;
    public static NameIndex TITLE_POSITION;
    public static NameIndex DATA_TYPES;

    public static int toCode(String name) {
        // Example: top sits at index 31 and yields 3, and bottom-left at 23 yields 8; outside at
        // 29 has no case and, like every other index, yields 12.
        return switch (VALUES.indexOf(name)) {
            case 21 -> 1;
            case 22 -> 7;
            case 23 -> 8;
            case 24 -> 6;
            case 25 -> 2;
            case 26 -> 11;
            case 27 -> 9;
            case 28 -> 13;
            case 30 -> 5;
            case 31 -> 3;
            case 32 -> 10;
            case 33 -> 4;
            default -> 12;
        };
    }
}
