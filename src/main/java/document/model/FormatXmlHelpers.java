/*
 * Static helpers used while reading format styles from XML. They quote literal text, turn a mapped
 * text colour into a bracketed colour name, and double text when the style attribute is long. They
 * also read a map element into a style-name and condition pair appended to the style's maps list.
 * Problems are reported through source.report with numeric codes and are not thrown.
 */
package document.model;

import app.io.AttributeToken;
import app.io.BlockUtil;
import app.io.ByteState;
import app.io.ListUtil;
import app.io.NameIndex;
import app.io.StringUtils;
import app.xml.XmlReader;
import java.util.ArrayList;

public abstract class FormatXmlHelpers {

    /**
     * parseMap switches on positions in this table: 30 is apply-style-name, 31 is condition and 32
     * is base-cell-address, so reordering entries changes which attribute each case handles.
     */
    public static final NameIndex ATTRIBUTE_NAMES = new NameIndex(new String[] {
            "text-properties", "text", "day", "month", "year", "era",
            "day-of-week", "hours", "am-pm", "minutes", "seconds", "week-of-year", "quarter",
            "map", "language", "country", "automatic-order", "format-source",
            "rfc-language-tag", "script", "title", "transliteration-country",
            "transliteration-format", "transliteration-language",
            "transliteration-style", "truncate-on-overflow", "volatile", "number",
            "scientific-number", "fraction", "apply-style-name", "condition",
            "base-cell-address", "decimal-places", "grouping", "min-integer-digits",
            "decimal-replacement", "display-factor", "embedded-text",
            "min-exponent-digits", "text-content" });

    public static String quote(String text) {
        // Embedded single quotes are doubled inside the wrapping quotes, so it's becomes 'it''s'.
        return "'" + text.replace("'", "''") + "'";
    }

    public static String colorTag(ColumnSource source, FormatStyle style) {
        // Only a non-empty mapped set is used: the existing properties are merged into it, and it
        // then replaces style.properties.
        ChartProperties properties = TextPropertyMapper.mapTextProperties(source, style);
        if (properties.getCount() > 0) {
            StyleOps styleOps = style.properties;
            if (styleOps != null) {
                properties.mergeFrom(styleOps, null);
            }
            style.properties = properties;
        }
        String colorName = null;
        StyleOps mergedProps = style.properties;
        if (mergedProps != null) {
            // Key 160 holds the colour. When it is absent, the result is an empty string and
            // nothing is reported.
            Object value = mergedProps.lookup(160);
            if (value != null) {
                ByteState rgb = (ByteState) value;
                if (ByteState.same(rgb, ByteState.BLACK)) {
                    colorName = "Black";
                } else if (ByteState.same(rgb, ByteState.GREEN)) {
                    colorName = "Green";
                } else if (ByteState.same(rgb, ByteState.WHITE)) {
                    colorName = "White";
                } else if (ByteState.same(rgb, ByteState.BLUE)) {
                    colorName = "Blue";
                } else if (ByteState.same(rgb, ByteState.MAGENTA)) {
                    colorName = "Magenta";
                } else if (ByteState.same(rgb, ByteState.YELLOW)) {
                    colorName = "Yellow";
                } else if (ByteState.same(rgb, ByteState.CYAN)) {
                    colorName = "Cyan";
                } else if (ByteState.same(rgb, ByteState.RED)) {
                    colorName = "Red";
                }
                // A colour other than the eight named ones is reported with code 256 against the
                // current element and gives an empty tag. A named colour such as green gives
                // [Green].
                if (colorName == null) {
                    source.report(256, source.reader.owner.name(), true);
                    return "";
                }
                return "[" + colorName + "]";
            }
        }
        return "";
    }

    public static String applyStyle(XmlCursor cursor, String text) {
        String attributeValue = cursor.findAttribute("style", "short");
        // The style attribute is treated as short when missing. Matching long under mode 6 repeats
        // the text through {0}{0}, so D becomes DD.
        return StringUtils.matchesValue(6, attributeValue, "long")
                ? StringUtils.format("{0}{0}", text)
                : text;
    }

    public static void parseMap(ColumnSource source, FormatStyle style) {
        XmlReader reader = source.reader;
        reader.skipWhitespace();
        AttributeToken token = reader.owner;
        String elementName = token.name();
        String styleName = "";
        String condition = "";
        // token is the reader's shared owner, so its name and value follow whatever item
        // nextElement has just moved to.
        while (reader.nextElement(true)) {
            switch (ATTRIBUTE_NAMES.indexOf(token.name())) {
                case 30:
                    styleName = token.value();
                    break;
                case 31:
                    condition = token.value();
                    // A condition that fails CONDITION_SYNTAX is reported but stays assigned, so
                    // it can still be stored below.
                    if (!BlockUtil.matches(condition, FieldFactory.CONDITION_SYNTAX)) {
                        source.report(256, elementName, false);
                        break;
                    }
                    break;
                case 32:
                    source.report(256, elementName, false);
                    break;
                default:
                    // base-cell-address is reported with code 256 and ignored. Any name outside
                    // the three handled cases is reported with code 0x1000000.
                    source.report(0x1000000, elementName, false);
                    break;
            }
        }
        XmlReader reader2 = source.reader;
        // Each further match under the map element is reported and skipped to its end, so nothing
        // nested inside the element is used.
        while (reader2.findNextMatch(0, elementName)) {
            ATTRIBUTE_NAMES.indexOf(reader2.owner.name());
            source.report(0x1000000, elementName, false);
            reader2.skipToElementEnd();
        }
        // Both the style name and the condition are required. If either is missing, it is reported
        // and no pair is added.
        if (StringUtils.isEmpty(styleName)
                || StringUtils.isEmpty(condition)) {
            source.report(0x1000000, elementName, false);
            return;
        }
        // The maps list is created on the first map stored for this style.
        if (style.maps == null) {
            style.maps = new ArrayList();
        }
        ArrayList styleMaps = style.maps;
        NamePair pair = new NamePair();
        pair.key = styleName;
        pair.value = condition;
        ListUtil.add(styleMaps, pair);
    }
}
