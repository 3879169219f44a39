/*
 * Reads run-property child elements and stores each recognised setting in a ChartProperties under
 * a fixed numeric key. writeObject passes each matched child to writeTextRun, which maps the
 * element name through KEYWORDS to an index. Depending on the case it then reads a toggle, an
 * integer, a color or an enumerated value, or walks the element's attributes. Element names and
 * attribute names share the single KEYWORDS table, and rFonts attributes go through
 * writeCharacterRun. Unhandled elements are skipped, except that inside a math run a further six
 * names are handled.
 */
package document.model;

import app.io.AttributeToken;
import app.io.LanguageCodes;
import app.io.NameIndex;
import app.io.StringUtils;
import app.render.PageLayout;

public final class RunPropertyParser extends DocxWriterBase {
    /**
     * The position of each string is the number the switches below test, so inserting or
     * reordering entries shifts every later case. E.g. "color" is 19 both as an element and as the
     * u element's attribute, and "val" is 60 as an attribute name.
     */
    public static final NameIndex KEYWORDS;

    static {
        String[] strArr = {"rStyle", "rFonts", "font", "b", "b-cs", "i", "i-cs", "caps", "smallCaps", "strike", "dstrike", "outline", "shadow", "emboss", "imprint", "noProof", "vanish", "snapToGrid", "webHidden", "color", "spacing", "w", "kern", "position", "sz", "sz-cs", "highlight", "u", "effect", "bdr", "shd", "fitText", "vertAlign", "rtl", "cs", "em", "hyphen", "lang", "asianLayout", "specVanish", "sym", "annotation", "gridSpan", "r", "br", "lit", "nor", "scr", "sty", "brk", "aln", "id", "vert", "vert-compress", "combine", "combine-brackets", "ascii", "h-ansi", "fareast", "hint", "val", "rule", "bidi"};
        KEYWORDS = new NameIndex(strArr);
    }

    @Override
    public final void writeObject(ElementContext elementContext, ChartProperties chartProperties) {
        AttributeCursor cursor = elementContext.getCursor();
        // Throws NullPointerException before any child is read if settings is null.
        elementContext.settings.getClass();
        // Each match is handed to writeTextRun with flag false, until findNextMatch reports no
        // further match.
        while (cursor.findNextMatch(0, "rPr")) {
            writeTextRun(elementContext, chartProperties, false);
        }
    }

    @Override
    public final void writeTextRun(ElementContext elementContext, ChartProperties chartProperties, boolean flag) {
        int i;
        ElementCursor cursor = elementContext.getCursor();
        // Indices 0 to 44 are element names handled directly; every other index reaches the
        // default branch.
        int index = KEYWORDS.indexOf(cursor.current.getName());
        // Captured once; the attribute loops in cases 27, 36, 37 and 38 read each name and value
        // through this token while nextAttribute advances the cursor.
        AttributeToken attributeToken = cursor.current;
        switch (index) {
            case 0:
                // rStyle: the val attribute is resolved through lookupStyle in category 10 and
                // stored under 50.
                chartProperties.set(50, elementContext.lookupStyle(10, cursor.getAttribute("val", null)));
                return;
            case 1:
                // rFonts carries one font attribute per script, read by writeCharacterRun.
                writeCharacterRun(cursor, chartProperties);
                return;
            case 2:
                // font is recognised but nothing is stored for it.
                return;
            case 3:
                // Cases 3 to 18 each read an on/off toggle into a fixed key, e.g. b goes to 60 and
                // b-cs to 250, i to 70 and i-cs to 260.
                chartProperties.set(60, cursor.readToggle());
                return;
            case 4:
                chartProperties.set(250, cursor.readToggle());
                return;
            case 5:
                chartProperties.set(70, cursor.readToggle());
                return;
            case 6:
                chartProperties.set(260, cursor.readToggle());
                return;
            case 7:
                chartProperties.set(120, cursor.readToggle());
                return;
            case 8:
                chartProperties.set(110, cursor.readToggle());
                return;
            case 9:
                chartProperties.set(80, cursor.readToggle());
                return;
            case 10:
                chartProperties.set(300, cursor.readToggle());
                return;
            case 11:
                chartProperties.set(90, cursor.readToggle());
                return;
            case 12:
                chartProperties.set(100, cursor.readToggle());
                return;
            case 13:
                chartProperties.set(170, cursor.readToggle());
                return;
            case 14:
                chartProperties.set(180, cursor.readToggle());
                return;
            case 15:
                chartProperties.set(440, cursor.readToggle());
                return;
            case 16:
                chartProperties.set(130, cursor.readToggle());
                return;
            case 17:
                chartProperties.set(330, cursor.readToggle());
                return;
            case 18:
                chartProperties.set(132, cursor.readToggle());
                return;
            case 19:
                String color = cursor.getAttribute("val", null);
                // color is stored under 160 only when val is present; without it the key is left
                // untouched.
                if (color != null) {
                    chartProperties.set(160, CharUtils2.parseColor(color));
                    return;
                }
                return;
            case 20:
                // Cases 20 to 25 read one integer each: spacing 150, w 290, kern 220, position
                // 200, sz 190, sz-cs 350.
                chartProperties.set(150, cursor.readInt());
                return;
            case 21:
                chartProperties.set(290, cursor.readInt());
                return;
            case 22:
                chartProperties.set(220, cursor.readInt());
                return;
            case 23:
                chartProperties.set(200, cursor.readInt());
                return;
            case 24:
                chartProperties.set(190, cursor.readInt());
                return;
            case 25:
                chartProperties.set(350, cursor.readInt());
                return;
            case 26:
                // highlight: the val text is converted by parseHighlight and stored under 20.
                chartProperties.set(20, RunValueParser.parseHighlight(cursor.getAttribute("val", null)));
                return;
            case 27:
                // u carries two attributes: color goes to 450 through parseColor and val to 140
                // through parseUnderline; others are ignored.
                while (cursor.nextAttribute(true)) {
                    switch (KEYWORDS.indexOf(attributeToken.getName())) {
                        case 19:
                            chartProperties.set(450, CharUtils2.parseColor(attributeToken.getValue()));
                            break;
                        case 60:
                            chartProperties.set(140, RunValueParser.parseUnderline(attributeToken.getValue()));
                            break;
                        default:
                            attributeToken.getName();
                            break;
                    }
                }
                return;
            case 28:
                String effectName = cursor.getAttribute("val", null);
                // Maps by index in RunValueParser.VALUES: 28 and 29 give 2, 30 gives 1, 31 and 32
                // give 4, 33 and 34 give 5, 35 gives 6, 36 gives 3, anything else 0. E.g. 33 fails
                // four tests and yields 5.
                int effect = RunValueParser.VALUES.indexOf(effectName);
                if (effect != 28) {
                    i = effect != 29 ? effect != 30 ? effect != 31 ? effect != 32 ? effect != 33 ? effect != 34 ? effect != 35 ? effect != 36 ? 0 : 3 : 6 : 5 : 5 : 4 : 4 : 1 : 2;
                } else {
                    i = 2;
                }
                chartProperties.set(310, i);
                return;
            case 29:
                // bdr and shd are structured values, a border under 360 and shading under 370.
                chartProperties.set(360, cursor.readBorder());
                return;
            case 30:
                chartProperties.set(370, cursor.readShading());
                return;
            case 31:
                // fitText stores the id attribute and the integer value together as one
                // SpacingProps under 880; the constructor takes width first.
                int id = cursor.getIntAttribute(0, "id");
                int width = cursor.readInt();
                chartProperties.set(880, new SpacingProps(width, id));
                return;
            case 32:
                // vertAlign: VALUES index 89 gives 1, 90 gives 2, and any other index gives 0, all
                // stored under 210.
                int alignment = RunValueParser.VALUES.indexOf(cursor.getAttribute("val", null));
                chartProperties.set(210, alignment == 89 ? 1 : alignment == 90 ? 2 : 0);
                return;
            case 33:
                // rtl and cs are toggles under 265 and 268.
                chartProperties.set(265, cursor.readToggle());
                return;
            case 34:
                chartProperties.set(268, cursor.readToggle());
                return;
            case 35:
                String emphasisName = cursor.getAttribute("val", null);
                int emphasis = RunValueParser.VALUES.indexOf(emphasisName);
                // em: VALUES index 0 gives 3, 1 gives 2, 2 gives 1, 3 or 4 give 4, anything else
                // 0, stored under 770.
                int emphasisValue = emphasis != 0 ? emphasis != 1 ? emphasis != 2 ? emphasis != 3 && emphasis != 4 ? 0 : 4 : 1 : 2 : 3;
                chartProperties.set(770, emphasisValue);
                return;
            case 36:
                // hyphen: the val attribute stores its first character under 470 only when it has
                // text, and rule stores its mapped code under 460.
                while (cursor.nextAttribute(true)) {
                    int attribute = KEYWORDS.indexOf(attributeToken.getName());
                    if (attribute != 60) {
                        if (attribute != 61) {
                            attributeToken.getName();
                        } else {
                            int rule;
                            // Rule indices 91 to 96 map in order to 1 to 6, e.g. 94 gives 4;
                            // anything else gives 0.
                            int ruleIndex = RunValueParser.VALUES.indexOf(attributeToken.getValue());
                            if (ruleIndex != 91) {
                                if (ruleIndex != 92) {
                                    if (ruleIndex != 93) {
                                        if (ruleIndex != 94) {
                                            if (ruleIndex == 95) {
                                                rule = 5;
                                            } else {
                                                rule = ruleIndex != 96 ? 0 : 6;
                                            }
                                        } else {
                                            rule = 4;
                                        }
                                    } else {
                                        rule = 3;
                                    }
                                } else {
                                    rule = 2;
                                }
                            } else {
                                rule = 1;
                            }
                            chartProperties.set(460, rule);
                        }
                    } else if (StringUtils.hasText(attributeToken.getValue())) {
                        chartProperties.set(470, attributeToken.getValue().charAt(0));
                    }
                }
                return;
            case 37:
                // Set only by bidi (340), val (380) or fareast (390), each parsed by
                // LanguageCodes.parse. An element with none of them stores 0 under 380.
                boolean found = false;
                while (cursor.nextAttribute(true)) {
                    int langAttribute = KEYWORDS.indexOf(attributeToken.getName());
                    if (langAttribute != 58) {
                        if (langAttribute != 60) {
                            if (langAttribute != 62) {
                                attributeToken.getName();
                                continue;
                            } else {
                                chartProperties.set(340, LanguageCodes.parse(attributeToken.getValue(), false));
                            }
                        } else {
                            chartProperties.set(380, LanguageCodes.parse(attributeToken.getValue(), false));
                        }
                    } else {
                        chartProperties.set(390, LanguageCodes.parse(attributeToken.getValue(), false));
                    }
                    found = true;
                }
                if (!found) {
                    chartProperties.set(380, 0);
                    return;
                }
                return;
            case 38:
                // A fresh SpacingState collects id, vert, vert-compress, combine and
                // combine-brackets. It is stored under 780 even when no attribute matched.
                SpacingState spacingState = new SpacingState();
                while (cursor.nextAttribute(true)) {
                    switch (KEYWORDS.indexOf(attributeToken.getName())) {
                        case 51:
                            spacingState.id = cursor.readNumber();
                            break;
                        case 52:
                            spacingState.vertical = cursor.readBool();
                            break;
                        case 53:
                            spacingState.verticalCompress = cursor.readBool();
                            break;
                        case 54:
                            spacingState.combine = cursor.readBool();
                            break;
                        case 55:
                            spacingState.brackets = RunValueParser.parseBrackets(attributeToken.getValue());
                            break;
                        default:
                            attributeToken.getName();
                            break;
                    }
                }
                chartProperties.set(780, spacingState);
                return;
            case 39:
                // specVanish is a toggle under 10.
                chartProperties.set(10, cursor.readToggle());
                return;
            case 40:
                // sym is read by the cursor, but nothing is stored in the properties here.
                cursor.readSymbol();
                return;
            case 41:
                AnnotationHandler2 annotations = ParserRegistry.annotations;
                annotations.getClass();
                ElementCursor annotationCursor = elementContext.getCursor();
                // Without an id the annotation is left as is and nothing is stored.
                TrackedChange trackedChange = new TrackedChange(annotationCursor);
                if (!trackedChange.hasId()) {
                    return;
                }
                String type = trackedChange.getType();
                NameIndex nameIndex = AnnotationHandler2.NAMES;
                // Type index in AnnotationHandler2.NAMES: 4 resolves with 0 into 14, 5 resolves
                // with 1 into 12, and 7 walks nested children. 6 or any other type skips the
                // element. Every branch returns, so control never reaches case 42.
                switch (nameIndex.indexOf(type)) {
                    case 4:
                        chartProperties.set(14, AnnotationHandler2.resolve(trackedChange, 0));
                        return;
                    case 5:
                        chartProperties.set(12, AnnotationHandler2.resolve(trackedChange, 1));
                        return;
                    case 6:
                    default:
                        annotationCursor.skip();
                        return;
                    case 7:
                        // For type 7, only children whose name maps to 8 are entered. Within them,
                        // only those mapping to 11 have their content read by the registered
                        // handler, and every other child is skipped.
                        while (annotationCursor.findNextMatch(0, "annotation")) {
                            AttributeToken annotationToken = annotationCursor.current;
                            if (nameIndex.indexOf(annotationToken.getName()) != 8) {
                                annotationCursor.skip();
                            } else {
                                while (annotationCursor.findNextMatch(0, "content")) {
                                    if (nameIndex.indexOf(annotationToken.getName()) != 11) {
                                        annotationCursor.skip();
                                    } else {
                                        annotations.handler.readContent(elementContext, chartProperties, trackedChange);
                                    }
                                }
                            }
                        }
                        return;
                }
            case 42:
                // gridSpan is stored under 3900 on the nearest node of type 7 on the node stack,
                // and only when that node is a NodeWrapper; otherwise the value is not read.
                ParentNode node = elementContext.nodeStack.findByType(7);
                NodeWrapper nodeWrapper = node instanceof NodeWrapper ? (NodeWrapper) node : null;
                if (nodeWrapper != null) {
                    nodeWrapper.properties.set(3900, cursor.readInt());
                    return;
                }
                return;
            case 43:
                // r passes a nested run to the registered run reader with no properties object.
                ParserRegistry.runs.read(elementContext, null);
                return;
            case 44:
                // br appends the character returned by readBreakChar to the cursor's text buffer.
                cursor.text.append(XmlContentParser.readBreakChar(cursor, chartProperties));
                return;
            default:
                // Outside a math run every remaining element is skipped. Inside one, lit, nor,
                // scr, sty, brk and aln are handled and the rest skipped.
                if (elementContext.isMathRun()) {
                    ElementCursor mathCursor = elementContext.getCursor();
                    switch (KEYWORDS.indexOf(mathCursor.current.getName())) {
                        case 45:
                            boolean literal = mathCursor.readOnOff();
                            // lit, nor and aln pass the same boolean twice to setToggle; brk
                            // instead passes true with the value from BreakReader.
                            chartProperties.setToggle(literal, literal, 700);
                            return;
                        case 46:
                            boolean normal = mathCursor.readOnOff();
                            chartProperties.setToggle(normal, normal, 710);
                            return;
                        case 47:
                            chartProperties.setScript(EnumValues.scriptValues.parse(0, mathCursor.getAttribute("val", null)));
                            return;
                        case 48:
                            chartProperties.setStyle(EnumValues.styleValues.parse(2, mathCursor.getAttribute("val", null)));
                            return;
                        case 49:
                            chartProperties.setToggle(true, BreakReader.read(mathCursor), 740);
                            return;
                        case 50:
                            boolean aligned = mathCursor.readOnOff();
                            chartProperties.setToggle(aligned, aligned, 750);
                            return;
                        default:
                            cursor.skip();
                            return;
                    }
                }
                cursor.skip();
                return;
        }
    }

    @Override
    public final void writeCharacterRun(ElementCursor elementCursor, ChartProperties chartProperties) {
        // Maps rFonts attributes to font slots through CharUtils2.setFont: ascii 230, fareast 235,
        // h-ansi 240, cs 270. hint goes to 400, and other attributes are ignored.
        while (elementCursor.nextAttribute(true)) {
            AttributeToken attributeToken = elementCursor.current;
            int index = KEYWORDS.indexOf(attributeToken.getName());
            if (index == 34) {
                CharUtils2.setFont(chartProperties, 270, attributeToken.getValue(), false);
            } else if (index != 56) {
                if (index != 57) {
                    if (index == 58) {
                        CharUtils2.setFont(chartProperties, 235, attributeToken.getValue(), false);
                    } else if (index != 59) {
                        attributeToken.getName();
                    } else {
                        String hint = attributeToken.getValue();
                        // hint: VALUES index 17 or 18 gives 1, 19 gives 2, anything else 0.
                        int hintIndex = RunValueParser.VALUES.indexOf(hint);
                        int i = 0;
                        if (hintIndex != 17 && hintIndex != 18) {
                            if (hintIndex == 19) {
                                i = 2;
                            }
                        } else {
                            i = 1;
                        }
                        chartProperties.set(400, i);
                    }
                } else {
                    CharUtils2.setFont(chartProperties, 240, attributeToken.getValue(), false);
                }
            } else {
                CharUtils2.setFont(chartProperties, 230, attributeToken.getValue(), false);
            }
        }
    }

    public final void parse(ReadContext context, ChartProperties properties) {
    }
}
