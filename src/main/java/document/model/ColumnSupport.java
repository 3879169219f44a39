/*
 * Reads column layout attributes from a ColumnSource into a DefaultProperties map, and derives
 * separator and spacing properties for columns. parseColumns makes two passes over source.layout.
 * The first records column count and gap under keys 2350, 2370 and 2360. The second walks the
 * child elements, recording separator presence (2060) and each column's relative width and indents
 * into a ColumnList under 2380. It then rescales the relative widths to the text width, which is
 * the page width minus both margins (keys 2260, 2280, 2290). applyColumnProperties builds a
 * BorderStyle2 separator and an optional spacing value; isColumnBreak applies the same thresholds.
 */
package document.model;

import app.io.AttributeToken;
import app.io.BlockUtil;
import app.io.FloatMath;
import app.io.IntList;
import app.io.ListUtil;
import app.io.NameIndex;
import app.io.NumberFormatter;
import app.render.PageLayout;

public abstract class ColumnSupport {
    /**
     * In this class it serves only as a threshold and a cap on widths, never as a multiplier.
     */
    public static final double SCALE_FACTOR;
    /**
     * The switch cases below test positions in this array: 0 column, 1 column-sep, 2 rel-width, 3
     * start-indent, 4 end-indent, 5–6 space-before/after, 7–11 style through color, so reordering
     * names changes which branch runs.
     */
    public static final NameIndex COLUMN_ATTRS;

    static {
        SCALE_FACTOR = 1.093611111111111;
        COLUMN_ATTRS = new NameIndex(new String[] { "column", "column-sep", "rel-width", "start-indent", "end-indent", "space-before", "space-after", "style", "width", "height", "vertical-align", "color", "columns", "background-image", "footnote-sep", "num-format", "page-width", "page-height", "print-orientation", "writing-mode", "shadow", "background-color", "border-line-width", "border-line-width-bottom", "border-line-width-left", "border-line-width-right", "border-line-width-top", "first-page-number", "footnote-max-height", "layout-grid-base-height", "layout-grid-base-width", "layout-grid-color", "layout-grid-display", "layout-grid-lines", "layout-grid-mode", "layout-grid-print", "layout-grid-ruby-below", "layout-grid-ruby-height", "layout-grid-snap-to", "layout-grid-standard-mode", "num-letter-sync", "num-prefix", "num-suffix", "paper-tray-name", "print", "print-page-order", "register-truth-ref-style-name", "scale-to", "scale-to-pages", "table-centering" });
    }

    public static void parseColumns(final ColumnSource source, final DefaultProperties props) {
        final var spacings = new IntList();
        PageLayout layout = source.layout;
        // Defaults are written first, so with no column-gap attribute the gap is 0 and its flag
        // false; the count gets no default.
        props.put(2370, Integer.valueOf(0));
        props.put(2360, Boolean.valueOf(false));
        while (layout.nextElement(true)) {
            final AttributeToken token = (AttributeToken) layout.owner;
            if ("column-count".equals(token.getName())) {
                props.put(2350, layout.getIntValue());
            }
            else {
                if (!"column-gap".equals(token.getName())) {
                    continue;
                }
                // A gap overwrites the defaults and marks itself as given.
                props.put(2370, LengthParser.parse(token.getValue()));
                props.put(2360, Boolean.valueOf(true));
            }
        }
        layout = source.layout;
        // The code below appends to and reads columns through props.getNoteSettings().
        props.put(2380, new ColumnList());
        // lastEndIndent holds the end-indent of the most recent column that had one; totalWidth
        // sums the relative widths.
        var lastEndIndent = 0;
        var totalWidth = 0;
        while (layout.findNextMatch(0, "columns")) {
            final String name = ((AttributeToken) layout.owner).getName();
            final var attribute = COLUMN_ATTRS.indexOf(name);
            // Separator attributes at positions 7–11 are reported as unsupported and all others as
            // unknown; none of them are stored.
            if (attribute == 1) {
                props.put(2060, Boolean.valueOf(true));
                final PageLayout separator = source.layout;
                while (separator.nextElement(true)) {
                    final AttributeToken token = (AttributeToken) separator.owner;
                    switch (COLUMN_ATTRS.indexOf(token.getName())) {
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                            source.reportUnsupported(256, "style:column-sep", false);
                            break;
                        default:
                            source.reportUnknown("style:column-sep", token.getName());
                    }
                }
            }
            else if (attribute == 0) {
                final PageLayout attributes = source.layout;
                final var column = new ColumnWidth();
                var startIndent = 0;
                while (attributes.nextElement(true)) {
                    final AttributeToken token = (AttributeToken) attributes.owner;
                    final String value = token.getValue();
                    switch (COLUMN_ATTRS.indexOf(token.getName())) {
                        case 2:
                            // 42 is the char code of '*'. The star is stripped before parsing, so
                            // "3*" and "3" both give width 3.
                            if (value.indexOf(42) != -1) {
                                source.reportInvalid("style:column", "style:rel-width", "number followed by a '*' character");
                            }
                            column.width = (int) (long) NumberFormatter.parse(value.replace("*", ""));
                            break;
                        case 3:
                            startIndent = LengthParser.parse(value);
                            // A start-indent is added to the spacing of the column appended before
                            // this one. With an end-indent of 100 there and a start-indent of 50
                            // here, that spacing becomes 150.
                            if (props.getNoteSettings().columns.size() > 0) {
                                props.getNoteSettings().get(props.getNoteSettings().columns.size() - 1).spacing = props.getNoteSettings().get(props.getNoteSettings().columns.size() - 1).spacing + startIndent;
                            }
                            break;
                        case 4:
                            lastEndIndent = LengthParser.parse(value);
                            column.spacing += LengthParser.parse(value);
                            break;
                        case 5:
                        case 6:
                            source.reportUnsupported(256, "style:column", false);
                            break;
                        default:
                            source.reportUnknown("style:column", token.getName());
                    }
                }
                // spacings runs parallel to the column list and holds each column's start-indent,
                // or 0 when it has none.
                spacings.add(startIndent);
                ListUtil.append(props.getNoteSettings().columns, column);
                totalWidth += column.width;
            }
            else {
                layout.skipToElementEnd();
            }
        }
        final ColumnList list = props.getNoteSettings();
        final var count = list.columns.size();
        // The last column has no follower, so its own end-indent is taken back out of its spacing.
        if (count > 0) {
            final var last = count - 1;
            list.get(last).spacing = list.get(last).spacing - lastEndIndent;
        }
        // These keys must already hold Integers; a missing one throws NullPointerException on
        // unboxing.
        final var pageWidth = ((Integer) props.get(2260)).intValue();
        final var leftMargin = ((Integer) props.get(2280)).intValue();
        final var rightMargin = ((Integer) props.get(2290)).intValue();
        // Example: relative widths 1000 + 1000 over a text width of 12000 − 1000 − 1000 = 10000
        // give a ratio of 0.2, so each column scales to 5000.
        var ratio = (double) totalWidth / (pageWidth - leftMargin - rightMargin);
        // The negated test also catches NaN from 0/0 and zero or negative ratios, leaving relative
        // widths unscaled.
        if (!(ratio > 0.0)) {
            ratio = 1.0;
        }
        for (var index = 0; index < count; ++index) {
            final ColumnWidth column = list.get(index);
            final var scaled = (int) (column.width / ratio);
            var following = 0;
            // following is this column's own end-indent, since its spacing also holds the next
            // column's start-indent. Scaled 5000, start 200 and spacing 350 with a next start of
            // 200 give 5000 − 200 − 150 = 4650.
            if (index < count - 1) {
                following = column.spacing - spacings.get(index + 1);
            }
            column.width = scaled - spacings.get(index) - following;
        }
    }

    public static void applyColumnProperties(final DefaultProperties props, final ChartData data, final int separatorKey, final int spacingKey, final ColumnInfo separator, double width, final double space, final boolean finalColumn) {
        // With a null separator, only the width and the dirty flag are set on the style.
        final var styleSeparator = new BorderStyle2();
        if (separator != null) {
            styleSeparator.setLineStyle(separator.lineStyle);
            styleSeparator.setPaint(separator.paint);
            styleSeparator.lineWidth = ColumnUtil.toLineWidth(styleSeparator, separator.width);
        }
        double spacing;
        // Wide separators, or any call once flag 2240 is 1, enter here. On a final column with a
        // small space, the flag is set and width and space swap: width 2.0 and space 0.5 give
        // spacing 2.0 and width 0.5. Otherwise the width is capped at SCALE_FACTOR.
        if (width > ColumnSupport.SCALE_FACTOR || ((Integer) props.get(2240)).intValue() == 1) {
            if (space <= ColumnSupport.SCALE_FACTOR && finalColumn) {
                // The flag is stored in props, so later calls on the same map take this branch
                // whatever the width.
                props.put(2240, 1);
                spacing = width;
                width = space;
            }
            else {
                width = ColumnSupport.SCALE_FACTOR;
                spacing = space;
            }
        }
        else {
            spacing = space;
        }
        // Width 0.5 gives 14.17 before rounding.
        styleSeparator.setWidth(BlockUtil.roundToInt(28.34645669291339 * width), true);
        styleSeparator.setDirty(data.dirty);
        // A separator identical to DEFAULT_STYLE is still marked explicit.
        if (styleSeparator.sameAs(BorderStyle2.DEFAULT_STYLE)) {
            styleSeparator.explicit = true;
        }
        props.put(separatorKey, styleSeparator);
        // Only the final column writes spacing: spacing + width, plus 2.5 times the separator line
        // width, rounded, when a separator exists.
        if (finalColumn) {
            props.putInt(spacingKey, FloatMath.toInt(spacing + width) + ((separator == null) ? 0 : BlockUtil.roundToInt(styleSeparator.lineWidth * 2.5)));
        }
    }

    /**
     * This matches the swap test in applyColumnProperties, without the flag-2240 shortcut.
     */
    public static boolean isColumnBreak(final double x, final double y, final boolean finalColumn) {
        return x > ColumnSupport.SCALE_FACTOR && y <= ColumnSupport.SCALE_FACTOR && finalColumn;
    }

}
