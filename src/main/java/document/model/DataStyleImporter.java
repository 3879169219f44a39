/*
 * readStyle dispatches on the element's position in ATTRIBUTE_NAMES to one of three private
 * readers, or hands the element to ListStyleConverter or StyleImporter. Each reader works in the
 * same order: read the element's attributes, build a format-code string from its children in
 * document order, store the code on the new style, and register it through source.styles.addStyle
 * with the graphic-context flag. The readers look names up in FormatXmlHelpers.ATTRIBUTE_NAMES,
 * and anything they don't handle goes to source.report with an element name and a flag.
 */
package document.model;

import app.io.AttributeToken;
import app.io.BuilderUtils;
import app.io.FormatCodes;
import app.io.NameIndex;
import app.io.StringUtils;

/// Reads OpenDocument style elements. Date, time, number and text data styles are
/// turned into format codes; other elements are passed on or reported as unsupported.
public abstract class DataStyleImporter {

    /// Handles a style element. Returns true when the element was handled here, false otherwise.
    public static boolean readStyle(ColumnSource source, boolean inGraphicContext) {
        // Indices refer to this class's own table below: 40 to 42 are currency, percentage and
        // boolean styles, 38 is number, 39 text, 35 list, 36 and 37 date and time, and 26 a plain
        // style.
        String name = source.reader.current.name();
        switch (ATTRIBUTE_NAMES.indexOf(name)) {
            case 40:
            case 41:
            case 42:
                // These styles are not imported; they are only reported.
                source.report(256, inGraphicContext ? "office:automatic-styles" : "office:styles", true);
                return true;
            case 38: {
                readNumberStyle(source, inGraphicContext);
                return true;
            }
            case 39: {
                readTextStyle(source, inGraphicContext);
                return true;
            }
            case 35: {
                ListStyleConverter.convertListStyle(source, "list-style", inGraphicContext);
                return true;
            }
            case 36:
            case 37: {
                readDateOrTimeStyle(source, inGraphicContext);
                return true;
            }
            case 26: {
                StyleImporter.importStyle(source, inGraphicContext);
                return true;
            }
            // Returning false leaves any other element to the caller.
            default:
                return false;
        }
    }

    private static void readNumberStyle(ColumnSource source, boolean inGraphicContext) {
        NameIndex names = FormatXmlHelpers.ATTRIBUTE_NAMES;
        XmlCursor c = source.cursor;
        String elementName = c.current.name();
        DataStyle style = new NumberStyle();
        // Attributes that readCommonAttribute accepts are taken into the style. Every other
        // attribute is only reported, with the listed indices under one code and unknown names
        // under another.
        c.beginAttributes();
        while (c.nextAttribute(true)) {
            if (ColumnSource.readCommonAttribute(c, style)) {
                continue;
            }
            switch (names.indexOf(c.current.name())) {
                case 14:
                case 15:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 26:
                    source.report(256, elementName, false);
                    break;
                default:
                    source.report(16777216, elementName, false);
                    break;
            }
        }

        // Children append to the code in the order they appear, so color tags, quoted text and
        // number patterns come out in document order. A map child adds nothing to the string and
        // only updates the style.
        StringBuilder formatCode = new StringBuilder();
        while (c.nextChild(0, elementName)) {
            AttributeToken a = c.current;
            int index = names.indexOf(a.name());
            if (index == 0) {
                BuilderUtils.append(FormatXmlHelpers.colorTag(source, style), formatCode);
            } else if (index == 1) {
                BuilderUtils.append(FormatXmlHelpers.quote(a.text()), formatCode);
            } else if (index == 13) {
                FormatXmlHelpers.parseMap(source, style);
            } else {
                switch (index) {
                    case 27: {
                        // The cursor now sits on the child, so childName is that child's own name,
                        // and it bounds the nested-children loop below.
                        XmlCursor inner = source.cursor;
                        inner.beginAttributes();
                        AttributeToken attribute = inner.current;
                        String childName = attribute.name();
                        // Missing attributes leave 0 decimal places, 0 minimum integer digits and
                        // no grouping.
                        int decimalPlaces = 0;
                        int minIntegerDigits = 0;
                        boolean grouping = false;
                        // Each iteration switches on the name of the attribute the cursor is on.
                        while (inner.nextAttribute(true)) {
                            switch (names.indexOf(inner.current.name())) {
                                case 33:
                                    decimalPlaces = inner.intValue();
                                    break;
                                case 34:
                                    grouping = inner.booleanValue();
                                    break;
                                case 35:
                                    minIntegerDigits = inner.intValue();
                                    break;
                                case 36:
                                case 37:
                                    source.report(256, childName, false);
                                    break;
                                default:
                                    source.report(16777216, childName, false);
                                    break;
                            }
                        }
                        // Nested children are never read: each is reported, with the flag set only
                        // for index 38, and then skipped.
                        while (inner.nextChild(0, childName)) {
                            if (names.indexOf(inner.current.name()) != 38) {
                                source.report(16777216, childName, false);
                                inner.skip();
                            } else {
                                source.report(256, childName, true);
                                inner.skip();
                            }
                        }
                        BuilderUtils.append(NumberPatterns.build(minIntegerDigits, decimalPlaces, grouping), formatCode);
                        break;
                    }
                    case 28: {
                        XmlCursor inner = source.cursor;
                        inner.beginAttributes();
                        AttributeToken attribute = inner.current;
                        String childName = attribute.name();
                        int exponentDigits = 0;
                        int minIntegerDigits = 0;
                        boolean grouping = false;
                        // Unlike the plain number case, decimal places default to -1 when the
                        // attribute is missing.
                        int decimalPlaces = -1;
                        while (inner.nextAttribute(true)) {
                            switch (names.indexOf(inner.current.name())) {
                                case 39:
                                    exponentDigits = inner.intValue();
                                    break;
                                case 33:
                                    decimalPlaces = inner.intValue();
                                    break;
                                case 34:
                                    grouping = inner.booleanValue();
                                    break;
                                case 35:
                                    minIntegerDigits = inner.intValue();
                                    break;
                                default:
                                    source.report(16777216, childName, false);
                                    break;
                            }
                        }
                        XmlCursor children = source.cursor;
                        while (children.nextChild(0, childName)) {
                            String grandchildName = children.current.name();
                            FormatXmlHelpers.ATTRIBUTE_NAMES.indexOf(grandchildName);
                            source.report(16777216, childName, false);
                            children.skip();
                        }
                        // The exponent part is "E+" followed by one zero per exponent digit, or
                        // "#" when none were given, so 3 digits gives "E+000" and 0 gives "E+#".
                        BuilderUtils.append(NumberPatterns.build(minIntegerDigits, decimalPlaces, grouping) + "E+"
                                + (exponentDigits > 0 ? StringUtils.repeat('0', exponentDigits) : "#"), formatCode);
                        break;
                    }
                    // Index 29 is reported with the flag set and skipped. Any other child is
                    // reported without it and skipped, adding nothing to the code.
                    case 29:
                        source.report(256, elementName, true);
                        c.skip();
                        break;
                    default:
                        source.report(16777216, elementName, false);
                        c.skip();
                        break;
                }
            }
        }
        // The code is stored before addStyle, so the registered style already carries it.
        style.formatCode = formatCode.toString();
        source.styles.addStyle(style, source.context, inGraphicContext);
    }

    /**
     * Text styles get no number pattern; only literal text, color tags and maps shape their code.
     */
    private static void readTextStyle(ColumnSource source, boolean inGraphicContext) {
        NameIndex names = FormatXmlHelpers.ATTRIBUTE_NAMES;
        XmlCursor c = source.cursor;
        String elementName = c.current.name();
        DataStyle style = new TextStyle();
        c.beginAttributes();
        while (c.nextAttribute(true)) {
            if (ColumnSource.readCommonAttribute(c, style)) {
                continue;
            }
            switch (names.indexOf(c.current.name())) {
                case 14:
                case 15:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 26:
                    source.report(256, elementName, false);
                    break;
                default:
                    source.report(16777216, elementName, false);
                    break;
            }
        }

        StringBuilder formatCode = new StringBuilder();
        // Only color, quoted-text and map children are used here. Index 40 is reported with the
        // flag and every other child without it, and both are skipped.
        while (c.nextChild(0, elementName)) {
            AttributeToken a = c.current;
            int index = names.indexOf(a.name());
            if (index == 0) {
                BuilderUtils.append(FormatXmlHelpers.colorTag(source, style), formatCode);
            } else if (index == 1) {
                BuilderUtils.append(FormatXmlHelpers.quote(a.text()), formatCode);
            } else if (index == 13) {
                FormatXmlHelpers.parseMap(source, style);
            } else if (index == 40) {
                source.report(256, elementName, true);
                c.skip();
            } else {
                source.report(16777216, elementName, false);
                c.skip();
            }
        }
        style.formatCode = formatCode.toString();
        source.styles.addStyle(style, source.context, inGraphicContext);
    }

    /**
     * Serves both date and time styles, which build a plain DataStyle from the same token table.
     */
    private static void readDateOrTimeStyle(ColumnSource source, boolean inGraphicContext) {
        NameIndex names = FormatXmlHelpers.ATTRIBUTE_NAMES;
        XmlCursor c = source.cursor;
        String elementName = c.current.name();
        DataStyle style = new DataStyle();
        c.beginAttributes();
        // Both stay empty unless attributes 14 and 15 are present.
        String prefix = "";
        String suffix = "";
        while (c.nextAttribute(true)) {
            if (ColumnSource.readCommonAttribute(c, style)) {
                continue;
            }
            AttributeToken a = c.current;
            switch (names.indexOf(a.name())) {
                case 14:
                    prefix = a.value();
                    break;
                case 15:
                    suffix = a.value();
                    break;
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                    source.report(256, elementName, false);
                    break;
                default:
                    source.report(16777216, elementName, false);
                    break;
            }
        }

        // Prefix and suffix are joined with a hyphen, so "A" and "B" give "A-B" and a suffix alone
        // gives "-B". The joined code is looked up in the pool with -1 as the default and
        // registered only on a miss, and its number is stored as an int property on the style.
        if (StringUtils.isNotEmpty(prefix) || StringUtils.isNotEmpty(suffix)) {
            if (style.properties == null) {
                style.properties = new PropertyCollection();
            }
            StyleOps properties = style.properties;
            String fullCode = StringUtils.format("{0}-{1}", prefix, suffix);
            int n = StyleNameRegistry.POOL.lookupOrDefault(-1, fullCode);
            if (n == -1) {
                n = FormatCodes.register(fullCode, true);
            }
            properties.setInt(380, n);
        }

        StringBuilder sb = new StringBuilder();
        boolean twelveHour = false;
        // Tokens are appended in child order. A textual month adds "MM" after its applyStyle
        // result, index 6 adds "dd", index 5 adds a bare g, and indices 11 to 13 are only
        // reported.
        while (c.nextChild(0, elementName)) {
            AttributeToken a = c.current;
            switch (names.indexOf(a.name())) {
                case 0:
                    BuilderUtils.append(FormatXmlHelpers.colorTag(source, style), sb);
                    break;
                case 1:
                    BuilderUtils.append(FormatXmlHelpers.quote(a.text()), sb);
                    break;
                case 2:
                    BuilderUtils.append(FormatXmlHelpers.applyStyle(c, "d"), sb);
                    break;
                case 3:
                    BuilderUtils.append(FormatXmlHelpers.applyStyle(c, "M"), sb);
                    if (StringUtils.matches(6, c.attribute("textual", "false"), "true")) {
                        sb.append("MM");
                    }
                    break;
                case 4:
                    BuilderUtils.append(FormatXmlHelpers.applyStyle(c, "yy"), sb);
                    break;
                case 5:
                    sb.append('g');
                    break;
                case 6:
                    BuilderUtils.append(FormatXmlHelpers.applyStyle(c, "d") + "dd", sb);
                    break;
                case 7:
                    BuilderUtils.append(FormatXmlHelpers.applyStyle(c, "H"), sb);
                    break;
                case 8:
                    sb.append("am/pm");
                    // Remembered so the hour tokens can be switched after the loop, wherever the
                    // am/pm marker sits relative to them.
                    twelveHour = true;
                    break;
                case 9:
                    BuilderUtils.append(FormatXmlHelpers.applyStyle(c, "m"), sb);
                    break;
                case 10:
                    BuilderUtils.append(FormatXmlHelpers.applyStyle(c, "s"), sb);
                    break;
                case 11:
                case 12:
                case 13:
                    source.report(256, elementName, true);
                    break;
                default:
                    c.skip();
                    break;
            }
            String elementNameReferenced = a.name();
            // Walks any attributes left on the child. Calendar, possessive-form and decimal-places
            // are reported against the child's name, and all other attributes are ignored.
            while (c.nextAttribute(true)) {
                String attrName = c.current.name();
                if ("calendar".equals(attrName) || "possessive-form".equals(attrName) || "decimal-places".equals(attrName)) {
                    source.report(256, elementNameReferenced, false);
                }
            }
        }
        String result = sb.toString();
        // Every "H" in the finished code becomes "h", so "H:m am/pm" becomes "h:m am/pm".
        if (twelveHour) {
            result = result.replace("H", "h");
        }
        style.formatCode = result;
        source.styles.addStyle(style, source.context, inGraphicContext);
    }

    /**
     * Does nothing for a null or empty reference, or when no style matches its key. The format
     * kind depends on the graphic-context flag and on isMinMax, which takes precedence. A found
     * style's properties, when present, are applied to the new entry's paragraph properties.
     */
    public static void applyNamedStyle(ColumnSource source, String styleRef, boolean inGraphicContext, boolean isMinMax) {
        if (StringUtils.isNotEmpty(styleRef)) {
            int formatKind = inGraphicContext ? 42 : 38;
            if (isMinMax) {
                formatKind = inGraphicContext ? 43 : 29;
            }
            ElementState state = (ElementState) source.styles.findStyle(ColumnUtil.toKey(styleRef), null, false, false);
            if (state != null) {
                StyleEntry2 entry = StyleEntry2.create(2, 0, formatKind, state.key);
                StyleOps properties = state.properties;
                if (properties != null) {
                    properties.applyTo(entry.paragraphProps, null);
                }
            }
        }
    }

    /**
     * readStyle switches on positions in this array, so reordering names, or inserting them before
     * index 42, changes which element reaches which reader.
     */
    public static final NameIndex ATTRIBUTE_NAMES = new NameIndex(new String[]{
            "default-style", "notes-configuration", "marker", "stroke-dash", "gradient",
            "linenumbering-configuration", "outline-style", "bibliography-configuration",
            "linearGradient", "radialGradient", "hatch", "fill-image", "opacity",
            "presentation-page-layout", "default-page-layout", "table-template", "number-lines",
            "increment", "offset", "restart-on-page", "style-name", "number-position",
            "count-empty-lines", "count-in-text-boxes", "num-format", "num-letter-sync", "style",
            "cx", "cy", "angle", "border", "start-color", "end-color", "start-intensity",
            "end-intensity", "list-style", "date-style", "time-style", "number-style",
            "text-style", "currency-style", "percentage-style", "boolean-style", "dots1",
            "dots1-length", "dots2", "dots2-length", "distance", "note-class",
            "citation-style-name", "citation-body-style-name", "start-value", "footnotes-position",
            "start-numbering-at", "default-style-name", "master-page-name", "num-prefix",
            "num-suffix"
    });
}
