/*
 * Reads a paragraph-properties element into a ParagraphStyle, gathering most values into a new
 * TableCellStyle keyed by numeric property ids. One pass over the attributes handles breaks and
 * lets the ParseContext2 helpers fill the style's changes, spacing and margins. The remaining
 * attributes are dispatched by their position in paragraphPropertyNames. Alignment, keep rules and
 * the four margin borders are then derived from what that pass left. A second pass reads the
 * tab-stops and drop-cap children, using resolveInherited to walk the parent style chain for the
 * tab offset, and the cell style is attached only when it holds at least one property.
 */
package document.model;

import app.io.AttributeToken;
import app.io.BlockUtil;
import app.io.FloatMath;
import app.io.KeywordMap;
import app.io.NameIndex;
import app.io.NumberFormatter;
import app.io.StringUtils;

public abstract class ParagraphStyles {

    /**
     * One list serves three switches: indices 0 to 36 are paragraph attributes, 37 and 38 the
     * tab-stops and drop-cap children, 39 to 47 tab-stop attributes and 48 to 51 drop-cap
     * attributes, so any change to order or membership must be matched in every case label below.
     */
    public static final NameIndex paragraphPropertyNames = new NameIndex(
            new String[]{"auto-text-indent", "text-align-last", "text-align", "text-indent",
                    "text-autospace", "page-number", "line-number", "number-lines", "master-page-name",
                    "writing-mode", "line-height", "line-height-at-least", "keep-together", "keep-with-next",
                    "background-color", "punctuation-wrap", "vertical-align", "snap-to-layout-grid",
                    "hyphenation-ladder-count", "tab-stop-distance", "shadow", "widows", "orphans",
                    "hyphenation-keep", "background-transparency", "border-line-width",
                    "border-line-width-bottom", "border-line-width-left", "border-line-width-right",
                    "border-line-width-top", "font-independent-line-spacing", "join-border",
                    "justify-single-word", "line-break", "line-spacing", "register-true",
                    "writing-mode-automatic", "tab-stops", "drop-cap",
                    "type", "leader-style", "leader-text", "position", "char",
                    "leader-type", "leader-text-style", "leader-width", "leader-color",
                    "lines", "distance", "length", "style-name",
                    "fill-color", "opacity", "fill"});

    /**
     * Returns the style's inherited dimension when its own state has a leading value; otherwise it
     * recurses into the named parent, so the first ancestor with a leading value supplies the
     * result. If the chain ends first, through an empty parent name or a parent that does not
     * resolve, the dimension of the last style reached is returned.
     */
    public static double resolveInherited(ContentContext contentContext, ParagraphStyle style) {
        double inherited = ((ParagraphMargin) style.changes.state).getInheritedDimension();
        if (((ParagraphMargin) style.changes.state).leadingValue != null) {
            return inherited;
        }
        // Not set on this style: fall back to the parent style's value
        if (!StringUtils.isEmpty(style.parentName)) {
            ParagraphStyle parentStyle = (ParagraphStyle) contentContext.resolveStyle(style.parentName, style.parentIndex);
            if (parentStyle != null) {
                inherited = resolveInherited(contentContext, parentStyle);
            }
        }
        return inherited;
    }

    /**
     * A border goes under majorProp when a source exists or the major value is non-zero, with
     * hardBreak passed to setItalic. The minor value is written in units only when hasMajor marks
     * it as explicitly set; source null, majorValue 0 and hasMajor false write nothing.
     */
    public static void applyMargin(TableCellStyle cellStyle, int majorProp, int minorProp,
                                   ColumnInfo source, double majorValue, double minorValue,
                                   boolean hasMajor, boolean hardBreak) {
        if (source != null || !BlockUtil.isZero(majorValue)) {
            BorderStyle2 border = ColumnInfo.createBorder(source, majorValue, false);
            border.setItalic(hardBreak);
            cellStyle.setProperty(majorProp, border);
        }
        if (hasMajor) {
            cellStyle.setProperty(minorProp, FloatMath.toUnits(minorValue));
        }
    }

    public static void convertParagraph(ParseContext2 context, ParagraphStyle style) {
        TableCellStyle cellStyle = new TableCellStyle();
        XmlCursor reader = context.cursor;
        String textAlign = null;
        String alignLast = null;
        int keepLines = 0;
        int keepWidows = 0;
        boolean shadow = false;
        // The locals above hold values that can only be resolved once every attribute has been
        // seen, because text-align-last and the widow and orphan counts are checked against each
        // other after the loop.
        while (reader.nextElement(true)) {
            AttributeToken attr = reader.owner;
            String attrName = attr.getName();
            String attrValue = attr.getValue();
            // Only page and auto write property 1060 and pageBreakBefore; any other value leaves
            // them as they were, while columnBreakBefore is recomputed on every break-before.
            if ("break-before".equals(attrName)) {
                if ("page".equals(attrValue)) {
                    cellStyle.setProperty(1060, Boolean.TRUE);
                    style.pageBreakBefore = true;
                }
                if ("auto".equals(attrValue)) {
                    cellStyle.setProperty(1060, Boolean.FALSE);
                    style.pageBreakBefore = false;
                }
                style.columnBreakBefore = "column".equals(attrValue);
                continue;
            } else if ("break-after".equals(attrName)) {
                style.pageBreakAfter = "page".equals(attrValue);
                style.columnBreakAfter = "column".equals(attrValue);
                continue;
            } else if (!ParseContext2.tryParseGroupA(reader, style.changes)
                    && !ParseContext2.tryParseGroupB(reader, style.spacing)
                    && !ParseContext2.tryParseGroupC(reader, style.margins)) {
                // Reached only when none of the three ParseContext2 helpers claimed the attribute;
                // they are tried in order and the first that consumes it ends the chain.
                String strValue = attr.getValue();
                int intValue = reader.getIntValue();
                switch (paragraphPropertyNames.indexOf(attr.getName())) {
                    case 0:
                        style.autoTextIndent = "true".equals(strValue);
                        break;
                    case 1:
                        // The raw value is recorded unless an earlier text-align-last in this
                        // element was justify; the value is kept either way for the justify check
                        // after the loop.
                        if (!"justify".equals(alignLast)) {
                            context.setAttribute("style:paragraph-properties", "fo:text-align-last", strValue);
                        }
                        alignLast = strValue;
                        break;
                    case 2:
                        textAlign = strValue;
                        break;
                    case 3:
                        // A percentage indent is recorded as a percent marker, yet the same string
                        // still goes through parseLengthInt into the row-repeat value.
                        if (StringUtils.endsWithSuffix(5, strValue, "%")) {
                            context.setAttribute("style:paragraph-properties", "fo:text-indent", "percent");
                        }
                        cellStyle.setRowRepeat(LengthParser.parseLengthInt(strValue));
                        break;
                    case 4:
                        cellStyle.setProperty(1240, "ideograph-alpha".equals(strValue));
                        break;
                    case 5:
                        if (!"auto".equals(strValue)) {
                            style.pageNumber = strValue;
                        }
                        break;
                    case 6:
                        style.lineNumber = intValue;
                        break;
                    case 7:
                        cellStyle.setProperty(1130, !"true".equals(strValue));
                        break;
                    case 8:
                        // Only the first master page name sticks; later ones are ignored once
                        // masterPage has text.
                        if (!StringUtils.hasText(style.masterPage)) {
                            style.masterPage = ColumnUtil.parseMasterPage(strValue);
                        }
                        break;
                    case 9:
                        // Only a FrameStyle with tb-rl gets frame border property 136 set to 3,
                        // with the border created on demand. rl-tb and rl set 1560 true, lr-tb and
                        // lr set it false, and the vertical modes are also recorded as raw
                        // attributes.
                        FrameStyle frameStyle = FrameStyle.class.isInstance(style) ? (FrameStyle) style : null;
                        if (frameStyle != null && "tb-rl".equals(strValue)) {
                            if (frameStyle.border == null) {
                                frameStyle.border = new FrameBorder();
                            }
                            frameStyle.border.setProperty(136, 3);
                        }
                        if ("rl-tb".equals(strValue) || "rl".equals(strValue)) {
                            cellStyle.setProperty(1560, Boolean.TRUE);
                        }
                        if ("lr-tb".equals(strValue) || "lr".equals(strValue)) {
                            cellStyle.setProperty(1560, Boolean.FALSE);
                        }
                        if ("tb".equals(strValue) || "page".equals(strValue) || "tb-rl".equals(strValue) || "tb-lr".equals(strValue)) {
                            context.setAttribute("style:paragraph-properties", "style:writing-mode", strValue);
                        }
                        break;
                    case 10:
                        // normal writes nothing. A bare number always yields 12 points, whatever
                        // the number is. A percentage scales 12 points, so 150% gives 1.5 × 12 =
                        // 18 points, and anything else is parsed as a length. setWidth records 2
                        // for a percentage and 1 otherwise, while line-height-at-least below uses
                        // 0.
                        if ("normal".equals(strValue)) {
                            break;
                        }
                        char[] separators = ColumnUtil.SEPARATORS;
                        cellStyle.setPaddingBottomValue(NumberFormatter.isNumberOnly(strValue) ? FloatMath.toPoints(12.0) : (StringUtils.endsWithSuffix(5, strValue, "%") ? FloatMath.toPoints(NumberFormatter.parseNumber(strValue.replace("%", "")) / 100.0 * 12.0) : LengthParser.parseLengthInt(strValue)));
                        cellStyle.setWidth(StringUtils.endsWithSuffix(5, strValue, "%") ? 2 : 1);
                        break;
                    case 11:
                        cellStyle.setWidth(0);
                        cellStyle.setPaddingBottomValue(LengthParser.parseLengthInt(strValue));
                        break;
                    case 12:
                        if ("always".equals(strValue)) {
                            cellStyle.setProperty(1040, Boolean.TRUE);
                        }
                        break;
                    case 13:
                        if ("always".equals(strValue)) {
                            cellStyle.setProperty(1050, Boolean.TRUE);
                        }
                        break;
                    case 14:
                        if (!"transparent".equals(strValue)) {
                            cellStyle.setProperty(1460, ColumnUtil.applyBackground(strValue, (ShadingInfo) cellStyle.getProperty(1460)));
                        }
                        break;
                    case 15:
                        if ("simple".equals(strValue)) {
                            cellStyle.setProperty(1090, Boolean.FALSE);
                        }
                        break;
                    case 16:
                        // Property 1510 is written only when the lookup gives something other than
                        // 2, the default passed in.
                        int kwValue = StyleNameRegistry.valueMap.lookupOrDefault(2, strValue);
                        if (kwValue != 2) {
                            cellStyle.setProperty(1510, kwValue);
                        }
                        break;
                    case 17:
                        if ("true".equals(strValue)) {
                            cellStyle.setProperty(1260, Boolean.TRUE);
                        }
                        break;
                    case 18:
                        if ("no-limit".equals(strValue)) {
                            cellStyle.setProperty(1410, Boolean.TRUE);
                        }
                        break;
                    case 19:
                        // Only a style without a name changes the document-wide default tab
                        // distance.
                        if (style.styleName == null) {
                            context.document.styleRoot.defaultTab = LengthParser.parseLengthInt(strValue);
                        }
                        break;
                    case 20:
                        // Any value except none turns shadow on; it takes effect only later, as
                        // the hardBreak flag of the four applyMargin calls.
                        shadow = !"none".equals(strValue);
                        break;
                    case 21:
                        // The widows count goes into keepLines and the orphans count into
                        // keepWidows; both are compared after the loop.
                        keepLines = intValue;
                        break;
                    case 22:
                        keepWidows = intValue;
                        break;
                    case 23:
                    case 24:
                    case 25:
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                    case 30:
                    case 31:
                    case 32:
                    case 33:
                    case 34:
                    case 35:
                    case 36:
                        context.markUnsupported(256, "style:paragraph-properties", false);
                        break;
                    default:
                        context.reportUnknown("style:paragraph-properties", attr.getName());
                        break;
                }
            }
        }
        // Name index 3 and 125 map to alignment 2, 116 to 1, 126 to 3 and any other index to 0.
        // Property 1020 is set to 4 only when text-align is present and the last line is justify,
        // whatever order the two attributes came in.
        if (textAlign != null) {
            if ("start".equals(textAlign)) {
                context.setAttribute("style:paragraph-properties", "fo:text-align", textAlign);
            }
            int alignGroup = StyleNameRegistry.names.indexOf(textAlign);
            int alignValue;
            if (alignGroup != 3) {
                if (alignGroup != 116) {
                    if (alignGroup != 125) {
                        alignValue = alignGroup != 126 ? 0 : 3;
                    } else {
                        alignValue = 2;
                    }
                } else {
                    alignValue = 1;
                }
            } else {
                alignValue = 2;
            }
            cellStyle.setPaddingTop(alignValue);
            if ("justify".equals(alignLast)) {
                cellStyle.setProperty(1020, 4);
            }
        }
        StyleRoot ctx = context.document.styleRoot;
        // For a named style other than Standard, widows and orphans both exactly 2 set 1470. For
        // Standard or an unnamed style, the document flag is set true when both are 2. It is left
        // unchanged when both are at least 2 but not both 2 (say 3 and 2), and cleared otherwise
        // (say 1 and 2).
        boolean strictKeepWidows = keepLines == 2 && keepWidows == 2;
        String styleName = style.styleName;
        if (styleName != null && !"Standard".equals(styleName)) {
            if (strictKeepWidows) {
                cellStyle.setProperty(1470, Boolean.TRUE);
            }
        } else if (keepLines >= 2 && keepWidows >= 2) {
            if (strictKeepWidows) {
                ctx.standardStyleFlag = true;
            }
        } else {
            ctx.standardStyleFlag = false;
        }
        // Each side pairs a spacing source and a margin coordinate with a value from the changes
        // state that tryParseGroupA filled, so these calls must follow the attribute loop. The
        // vertical min and max go to 1200 and 1220, the inherited and trailing dimensions to 1160
        // and 1150.
        DocumentWriter spacing = style.spacing;
        ColumnInfo colInfo = (ColumnInfo) spacing.context;
        Segment margins = style.margins;
        ParagraphMargin verticalState = (ParagraphMargin) style.changes.verticalState;
        applyMargin(cellStyle, 1350, 1200, colInfo, margins.x1, verticalState.getMinValue(),
                verticalState.leadingValue != null, shadow);
        applyMargin(cellStyle, 1370, 1220, (ColumnInfo) spacing.reader, margins.y1,
                verticalState.getMaxValue(), verticalState.trailingValue != null, shadow);
        ParagraphMargin marginState = (ParagraphMargin) style.changes.state;
        applyMargin(cellStyle, 1360, 1160, (ColumnInfo) spacing.auxiliary, margins.x2,
                marginState.getInheritedDimension(), marginState.leadingValue != null, shadow);
        applyMargin(cellStyle, 1380, 1150, (ColumnInfo) spacing.context2, margins.y2,
                marginState.getTrailingDimension(), marginState.trailingValue != null, shadow);
        XmlCursor innerReader = context.cursor;
        // Second pass over the child elements; anything other than tab-stops and drop-cap is
        // skipped whole.
        while (innerReader.findNextMatch(0, "paragraph-properties")) {
            AttributeToken localAttr = innerReader.owner;
            switch (paragraphPropertyNames.indexOf(localAttr.getName())) {
                case 37:
                    TabStopList tabStops = new TabStopList();
                    XmlCursor tabReader = context.cursor;
                    // Children that are not tab-stop are skipped. Each tab-stop gets its leader
                    // and alignment and is inserted into the list, which is stored under 1140 even
                    // when it ends up empty.
                    while (tabReader.findNextMatch(0, "tab-stops")) {
                        AttributeToken tabAttr = tabReader.owner;
                        if ("tab-stop".equals(tabAttr.getName())) {
                            // The inherited dimension from the parent chain is converted to units
                            // and added to each stop's position, so a stop at position p is stored
                            // as toUnits(charWidth) + p.
                            double charWidth = resolveInherited(context.contentContext, style);
                            TabStop tabStop = new TabStop();
                            XmlCursor stopReader = context.cursor;
                            String leaderStyle = "";
                            String leaderText = "";
                            String type = "";
                            while (stopReader.nextElement(true)) {
                                AttributeToken stopAttr = stopReader.owner;
                                String stopValue = stopAttr.getValue();
                                switch (paragraphPropertyNames.indexOf(stopAttr.getName())){
                                    case 39:
                                        type = stopValue;
                                        break;
                                    case 40:
                                        leaderStyle = stopValue;
                                        break;
                                    case 41:
                                        leaderText = stopValue;
                                        break;
                                    case 42:
                                        int position = LengthParser.parseLengthInt(stopValue);
                                        tabStop.position = FloatMath.toUnits(charWidth) + position;
                                        break;
                                    case 43:
                                    case 44:
                                    case 45:
                                    case 46:
                                    case 47:
                                        context.markUnsupported(256, "style:tab-stop", false);
                                        break;
                                    default:
                                        context.reportUnknown("style:tab-stop", stopAttr.getName());
                                        break;
                                }
                            }
                            // When both leader strings are empty, the stop keeps its default
                            // leaderType. Otherwise a leader text of -, . or _ maps to 2, 1 or 3.
                            // Any other text falls back to the leader style name, where index 93
                            // and 120 give 3, 103 gives 1, 121 to 124 give 2 and everything else
                            // gives 0.
                            if (StringUtils.hasText(leaderStyle) || StringUtils.hasText(leaderText)) {
                                KeywordMap keywordMap = StyleNameRegistry.keywords;
                                // The leader text takes precedence over the leader style
                                int leaderType;
                                if ("-".equals(leaderText)) {
                                    leaderType = 2;
                                } else if (".".equals(leaderText)) {
                                    leaderType = 1;
                                } else if ("_".equals(leaderText)) {
                                    leaderType = 3;
                                } else {
                                    int leaderStyleIndex = StyleNameRegistry.names.indexOf(leaderStyle);
                                    if (leaderStyleIndex == 93) {
                                        leaderType = 3;
                                    } else if (leaderStyleIndex != 103) {
                                        switch (leaderStyleIndex) {
                                            case 120:
                                                leaderType = 3;
                                                break;
                                            case 121:
                                            case 122:
                                            case 123:
                                            case 124:
                                                leaderType = 2;
                                                break;
                                            default:
                                                leaderType = 0;
                                        }
                                    } else {
                                        leaderType = 1;
                                    }
                                }
                                tabStop.leaderType = leaderType;
                            }
                            int typeIndex = StyleNameRegistry.names.indexOf(type);
                            // Type name index 3 gives alignment 2, 116 gives 1, 119 gives 3 and
                            // any other index gives 0.
                            tabStop.alignment = typeIndex != 3 ? (typeIndex != 116 ? (typeIndex != 119 ? 0 : 3) : 1) : 2;
                            tabStops.insertTabStop(tabStop);
                            continue;
                        }
                        tabReader.skipToElementEnd();
                    }
                    cellStyle.setProperty(1140, tabStops);
                    break;
                case 38:
                    XmlCursor dropReader = context.cursor;
                    while (dropReader.nextElement(true)) {
                        AttributeToken dropAttr = dropReader.owner;
                        switch (paragraphPropertyNames.indexOf(dropAttr.getName())) {
                            // lines sets 1450 and distance sets 1500. length either marks the drop
                            // cap as a whole word or, for any other value, stores its integer as
                            // dropCapLines.
                            case 48:
                                cellStyle.setProperty(1450, dropReader.getIntValue());
                                break;
                            case 49:
                                cellStyle.setProperty(1500, LengthParser.parseLengthInt(dropAttr.getValue()));
                                break;
                            case 50:
                                if ("word".equals(dropAttr.getValue())) {
                                    style.dropCapWord = true;
                                    break;
                                }
                                style.dropCapLines = dropReader.getIntValue();
                                break;
                            case 51:
                                context.markUnsupported(256, "style:drop-cap", false);
                                break;
                            default:
                                context.reportUnknown("style:drop-cap", dropAttr.getName());
                                break;
                        }
                    }
                    break;
                default:
                    innerReader.skipToElementEnd();
            }
        }
        // The result is attached only if any property was set. When a cell style already exists,
        // the existing properties are merged into the new object, which is then assigned back to
        // the style.
        if (cellStyle.getCount() > 0) {
            if (style.cellStyle == null) {
                style.cellStyle = cellStyle;
            } else {
                cellStyle.mergeFrom(style.cellStyle, null);
                style.cellStyle = cellStyle;
            }
        }
    }

}
