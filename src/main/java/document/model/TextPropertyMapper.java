/*
 * Translates the attributes of a text-properties element, read from source.reader, into numbered
 * entries of a new ChartProperties. Along the way it may also update the passed ElementState, the
 * document style root and the source's index counter. mapTextProperties first works out a default
 * font size in points. It then walks the attributes and dispatches on each name's position in
 * textPropertyNames. Most attributes are written at once. Language, country and underline
 * attributes are gathered in locals and combined after the loop, so their order does not matter.
 * putFontEntry turns a language and an optional country into an id stored under a given key.
 * Values that are not handled are reported through the source's warn methods rather than stopping
 * the mapping.
 */
package document.model;

import app.io.AttributeToken;
import app.io.BlockUtil;
import app.io.FloatMath;
import app.io.FontIds;
import app.io.NameIndex;
import app.io.NumberFormatter;
import app.io.StringUtils;
import app.xml.XmlReader;

/**
 * Maps style:text-properties attributes into ChartProperties.
 */
public abstract class TextPropertyMapper {

    /** Names of the recognised text property attributes. */
    public static final NameIndex textPropertyNames = new NameIndex(
            new String[] {
                    "hyphenate", "text-transform", "color", "text-outline",
                    "text-line-through-type", "text-line-through-style",
                    "text-position", "language", "country",
                    "language-asian", "country-asian",
                    "language-complex", "country-complex",
                    "background-color", "letter-spacing", "display",
                    "text-blinking", "text-scale", "text-shadow",
                    "text-underline-width", "text-underline-style",
                    "text-underline-type", "text-underline-mode",
                    "text-underline-color", "text-rotation-scale",
                    "text-rotation-angle", "use-window-font-color",
                    "letter-kerning", "font-size-asian",
                    "hyphenation-push-char-count", "hyphenation-remain-char-count",
                    "script", "font-charset",
                    "font-charset-asian", "font-charset-complex",
                    "font-family-asian", "font-family-complex",
                    "font-family-generic", "font-family-generic-asian",
                    "font-family-generic-complex", "font-pitch",
                    "font-pitch-asian", "font-pitch-complex",
                    "font-size-rel", "font-size-rel-asian",
                    "font-size-rel-complex", "font-style-name",
                    "font-style-name-asian", "font-style-name-complex",
                    "rfc-language-tag", "rfc-language-tag-asian",
                    "rfc-language-tag-complex", "script-asian",
                    "script-complex", "script-type",
                    "text-combine", "text-combine-end-char",
                    "text-combine-start-char", "text-emphasize",
                    "text-line-through-color", "text-line-through-mode",
                    "text-line-through-text", "text-line-through-text-style",
                    "text-line-through-width", "text-overline-color",
                    "text-overline-mode", "text-overline-style",
                    "text-overline-type", "text-overline-width",
                    "condition", "font-variant",
                    "font-name", "font-name-complex", "font-name-asian",
                    "font-family", "font-size", "font-size-complex",
                    "font-weight", "font-weight-asian", "font-weight-complex",
                    "font-style", "font-style-asian", "font-style-complex",
                    "font-relief"
            });

    /** Maps style:text-properties attributes into a ChartProperties. */
    public static ChartProperties mapTextProperties(ColumnSource source, ElementState state) {
        XmlReader layout = source.reader;
        ChartProperties props = new ChartProperties();

        // Default font size
        String defaultFontSize = "10pt";
        // The font-size attribute is read with 10pt as the fallback. This value is used only to
        // scale percentage text positions; the loop's own font-size case is handled separately.
        String fontSize = layout.findAttribute("font-size", defaultFontSize);
        // When containsAt finds a percent sign, the default falls back to 10pt, because a relative
        // size cannot serve as the base here.
        if (StringUtils.containsAt(5, fontSize, "%")) {
            fontSize = defaultFontSize;
        }
        NameIndex comparator = LengthParser.unitNames;
        // A bare number gets a pt suffix before parsing, so a font-size of 12 is parsed as 12pt.
        // The rounded result is used later as the base for percentage text positions in case 6.
        int defaultFontSizePt = FloatMath.roundToInt(
                LengthParser.parseLength(
                        NumberFormatter.isNumber(fontSize) ? StringUtils.format("{0}pt", fontSize) : fontSize));
        layout.skipWhitespace();

        // Only the rotation-scale and rotation-angle cases create spacingState, and only when it
        // is still null, so one attribute set produces at most one SpacingState and takes at most
        // one value of source.nextIndex.
        SpacingState spacingState = null;
        // An empty string here means the attribute was not given. The checks after the loop test
        // these values with hasText.
        String language = "";
        String country = "";
        String languageAsian = "";
        String countryAsian = "";
        String languageComplex = "";
        String countryComplex = "";
        String textUnderlineWidth = "";
        String textUnderlineStyle = "";
        String textUnderlineMode = "";
        String textUnderlineType = "";

        while (layout.nextElement(true)) {
            AttributeToken token = layout.owner;
            String textPropertyValue = token.value();
            String textPropertyName = source.reader.owner.name();
            // The outer switch handles indices 70 to 83. Every other name, including names not in
            // the table, falls to the default branch, which looks the name up again for indices 0
            // to 69.
            switch (textPropertyNames.indexOf(textPropertyName)) {
                case 70:
                    if ("small-caps".equals(textPropertyValue)) {
                        props.put(110, FontWeight.ON);
                    }
                    break;
                case 71: {
                    // A font name missing from source.values, or mapped to empty text, leaves
                    // props unchanged.
                    String fontSrc = (String) FloatMath.mapGet(source.values, textPropertyValue);
                    if (StringUtils.hasText(fontSrc)) {
                        props.put(230, ThemeColor.of(fontSrc));
                        // Key 240 takes whatever props.getFontFamily reports at this moment. A
                        // later font-name or font-family attribute overwrites both 230 and 240.
                        props.put(240, ThemeColor.of(props.getFontFamily()));
                    }
                    break;
                }
                case 72: {
                    // The complex-script font name fills key 270 only; no companion key is set.
                    String fontSrc = (String) FloatMath.mapGet(source.values, textPropertyValue);
                    if (StringUtils.hasText(fontSrc)) {
                        props.put(270, ThemeColor.of(fontSrc));
                    }
                    break;
                }
                case 73: {
                    String fontSrc = (String) FloatMath.mapGet(source.values, textPropertyValue);
                    if (StringUtils.hasText(fontSrc)) {
                        props.put(235, ThemeColor.of(fontSrc));
                    }
                    break;
                }
                case 74: {
                    // Single quotes are stripped, so 'My Font' becomes My Font, which is then
                    // stored directly without looking it up in source.values.
                    String fontSrc = StringUtils.stripChar('\'', textPropertyValue);
                    if (StringUtils.hasText(fontSrc)) {
                        props.put(230, ThemeColor.of(fontSrc));
                        // Related value needed for later operations.
                        props.put(240, ThemeColor.of(props.getFontFamily()));
                    }
                    break;
                }
                case 75:
                    // font-size and font-size-complex both go through applyLength, under keys 190
                    // and 350.
                    LengthParser.applyLength(textPropertyValue, state, props, 190);
                    break;
                case 76:
                    LengthParser.applyLength(textPropertyValue, state, props, 350);
                    break;
                case 77: {
                    // normal gives OFF and bold gives ON. Any other value, such as 700, also gives
                    // ON but raises a warning. The complex weight in case 79 follows the same rule
                    // into key 250.
                    FontWeight fontWeight = FontWeight.ON;
                    if ("normal".equals(textPropertyValue)) {
                        fontWeight = FontWeight.OFF;
                    } else if (!"bold".equals(textPropertyValue)) {
                        source.warnValue("style:text-properties", "fo:font-weight", textPropertyValue);
                    }
                    props.put(60, fontWeight);
                    break;
                }
                case 78:
                    // The asian weight (index 78) and the asian style (index 81) are only reported
                    // as unsupported.
                    source.warnUnsupported(256, "style:text-properties", false);
                    break;
                case 79: {
                    FontWeight fontWeight = FontWeight.ON;
                    if ("normal".equals(textPropertyValue)) {
                        fontWeight = FontWeight.OFF;
                    } else if (!"bold".equals(textPropertyValue)) {
                        source.warnValue("style:text-properties", "fo:font-weight", textPropertyValue);
                    }
                    props.put(250, fontWeight);
                    break;
                }
                case 80: {
                    // oblique raises a warning and is stored as OFF, because only italic gives ON.
                    // normal also gives OFF, with no warning.
                    if ("oblique".equals(textPropertyValue)) {
                        source.warnValue("style:text-properties", "fo:font-style", textPropertyValue);
                    }
                    FontWeight italic = FontWeight.ON;
                    if (!"italic".equals(textPropertyValue)) {
                        italic = FontWeight.OFF;
                    }
                    props.put(70, italic);
                    break;
                }
                case 81:
                    source.warnUnsupported(256, "style:text-properties", false);
                    break;
                case 82: {
                    FontWeight italic = FontWeight.ON;
                    if (!"italic".equals(textPropertyValue)) {
                        italic = FontWeight.OFF;
                    }
                    props.put(260, italic);
                    break;
                }
                case 83:
                    // engraved and embossed set different keys, 180 and 170. Any other relief
                    // value writes nothing.
                    if ("engraved".equals(textPropertyValue)) {
                        props.put(180, FontWeight.ON);
                    } else if ("embossed".equals(textPropertyValue)) {
                        props.put(170, FontWeight.ON);
                    }
                    break;
                default:
                    // token.name() is the same name the outer switch used, so here the index is 0
                    // to 69, and names that are not in the table reach warnUnknown.
                    int typeIndex = textPropertyNames.indexOf(token.name());
                    // Text attributes
                    switch (typeIndex) {
                        case 0: {
                            StyleRoot definitionRoot = source.document.styleRoot;
                            boolean hyphenateValue = "true".equals(textPropertyValue);
                            // Only a paragraph-kind state with no parent sets the document-wide
                            // autoHyphenation setting.
                            if ("paragraph".equals(state.kind)) {
                                if (state.parent == null) {
                                    definitionRoot.settings.autoHyphenation = hyphenateValue;
                                }
                            }
                            // Option 1410 receives the negated value, and only when it is still
                            // unset. For a given state, the first hyphenate attribute seen wins.
                            if (state.options.get(1410) == null) {
                                state.options.put(1410, !hyphenateValue);
                            }
                            break;
                        }
                        case 1:
                            // uppercase sets key 120. none and capitalize raise a warning, and any
                            // other value, such as lowercase, is silently ignored.
                            if ("uppercase".equals(textPropertyValue)) {
                                props.put(120, FontWeight.ON);
                            } else if ("none".equals(textPropertyValue) || "capitalize".equals(textPropertyValue)) {
                                source.warnValue("style:text-properties", "fo:text-transform", source.reader.owner.value());
                            }
                            break;
                        case 2:
                            props.put(160, ColumnUtil.parseColor(textPropertyValue));
                            break;
                        case 3:
                            if ("true".equals(textPropertyValue)) {
                                props.put(90, FontWeight.ON);
                            }
                            break;
                        case 4:
                            // double sets key 300 and single sets key 80. A line-through-style
                            // attribute in case 5 writes key 80 too, so whichever comes later
                            // decides that key.
                            if ("double".equals(textPropertyValue)) {
                                props.put(300, FontWeight.ON);
                            }
                            if ("single".equals(textPropertyValue)) {
                                props.put(80, FontWeight.ON);
                            }
                            break;
                        case 5:
                            if ("solid".equals(textPropertyValue)) {
                                props.put(80, FontWeight.ON);
                            } else if ("none".equals(textPropertyValue)) {
                                props.put(80, FontWeight.OFF);
                            } else {
                                source.warnValue("style:text-properties", "style:text-line-through-style", source.reader.owner.value());
                            }
                            break;
                        case 6: {
                            // Check if name was set.
                            if (StringUtils.hasText(ColumnUtil.resolveName(textPropertyValue))) {
                                props.put(210, StyleNameRegistry.verticalAlignKinds.lookup(0, ColumnUtil.resolveName(textPropertyValue)));
                            }
                            int i = StringUtils.indexOfAt(5, textPropertyValue, "%");
                            // Key 200 gets a scaled offset only when no name resolved and a
                            // percent sign was found. Example: with a 10pt default, 33% gives 33 *
                            // 10 / 100 = 3.3 before the final toInt. In every other case key 200
                            // is 0.
                            props.put(200, !StringUtils.hasText(ColumnUtil.resolveName(textPropertyValue)) && i != -1 ? BlockUtil.toInt(BlockUtil.toInt(NumberFormatter.parseNumber(textPropertyValue.substring(0, i))) * defaultFontSizePt / 100.0) : 0);
                            break;
                        }
                        case 7:
                            language = textPropertyValue;
                            break;
                        case 8:
                            country = textPropertyValue;
                            break;
                        case 9:
                            languageAsian = textPropertyValue;
                            break;
                        case 10:
                            countryAsian = textPropertyValue;
                            break;
                        case 11:
                            languageComplex = textPropertyValue;
                            break;
                        case 12:
                            countryComplex = textPropertyValue;
                            break;
                        case 13:
                            // The background colour is merged into any StyleAttributes already
                            // stored under key 370, not put in their place.
                            props.put(370, ColumnUtil.mergeStyle(textPropertyValue,
                                    (StyleAttributes) props.get(370)));
                            break;
                        case 14:
                            // normal gives 0. Any other value is parsed as a spacing length.
                            props.put(150, "normal".equals(textPropertyValue) ? 0 : LengthParser.parseSpacing(textPropertyValue));
                            break;
                        case 15:
                            // none sets key 130 to ON and true sets it to OFF. Other values write
                            // nothing.
                            if ("none".equals(textPropertyValue)) {
                                props.put(130, FontWeight.ON);
                            }
                            if ("true".equals(textPropertyValue)) {
                                props.put(130, FontWeight.OFF);
                            }
                            break;
                        case 16:
                            if ("true".equals(textPropertyValue)) {
                                props.put(310, 2);
                            }
                            break;
                        case 17:
                            // The percent sign is removed before parsing, so 80% stores 80 under
                            // key 290.
                            props.put(290, (int) (long) NumberFormatter.parseNumber(textPropertyValue.replace("%", "")));
                            break;
                        case 18:
                            if (!"none".equals(textPropertyValue)) {
                                props.put(100, FontWeight.ON);
                            }
                            break;
                        case 19:
                            // An unexpected width raises a warning but is still kept, because it
                            // feeds the underline choice after the loop.
                            if (!"bold".equals(textPropertyValue) && !"thick".equals(textPropertyValue)) {
                                source.warnValue("style:text-properties", "text-underline-width", textPropertyValue);
                            }
                            textUnderlineWidth = textPropertyValue;
                            break;
                        case 20:
                            textUnderlineStyle = textPropertyValue;
                            break;
                        case 21:
                            textUnderlineType = textPropertyValue;
                            break;
                        case 22:
                            textUnderlineMode = textPropertyValue;
                            break;
                        case 23:
                            // font-color writes no key 450, so no explicit underline colour is
                            // stored.
                            if (!"font-color".equals(textPropertyValue)) {
                                props.put(450, ColumnUtil.parseColor(textPropertyValue));
                            }
                            break;
                        case 24:
                            // source.reader.owner.value() is the same value as textPropertyValue.
                            // Only line-height marks the SpacingState.
                            if ("line-height".equals(source.reader.owner.value())) {
                                if (spacingState == null) {
                                    spacingState = new SpacingState();
                                    spacingState.index = source.nextIndex;
                                    ++source.nextIndex;
                                }
                                spacingState.lineHeight = true;
                            }
                            break;
                        case 25: {
                            // % 360 keeps the sign, so -90 stays -90. Angles 45 to 179 and -315 to
                            // -181 mark the state as rotated; for example, both 90 and -270 do.
                            int angle = NumberFormatter.parseDegrees(textPropertyValue) % 360;
                            if (angle >= 45 && angle < 180 || angle >= -315 && angle < -180) {
                                if (spacingState == null) {
                                    spacingState = new SpacingState();
                                    spacingState.index = source.nextIndex;
                                    ++source.nextIndex;
                                }
                                spacingState.rotated = true;
                            }
                            // state.rotation is set only when no SpacingState exists, including
                            // one created by an earlier rotation-scale attribute. The angle falls
                            // into a bucket: 315 to 359 or 0 to 44 gives 4, 45 to 134 gives 3, 135
                            // to 314 gives 5, and anything else gives 0. Examples: 30 gives 4, 200
                            // gives 5, -30 gives 0.
                            if (spacingState == null) {
                                int rotation = NumberFormatter.parseDegrees(source.reader.owner.value()) % 360;
                                state.rotation = rotation >= 315 && rotation < 360 || rotation >= 0 && rotation < 45 ? 4
                                        : rotation >= 45 && rotation < 135 ? 3 : rotation >= 135 && rotation < 315 ? 5 : 0;
                            }
                            break;
                        }
                        case 26:
                            // state.flag is set on every occurrence: true gives true, and any
                            // other value clears it.
                            state.flag = "true".equals(textPropertyValue);
                            break;
                        case 27:
                            if ("true".equals(textPropertyValue)) {
                                // Only true writes key 220, with the value 3. false leaves no
                                // entry.
                                props.put(220, 3);
                            }
                            break;
                        case 28:
                        case 29:
                        case 30:
                        case 31:
                        case 32:
                        case 33:
                        case 34:
                        case 35:
                        case 36:
                        case 37:
                        case 38:
                        case 39:
                        case 40:
                        case 41:
                        case 42:
                        case 43:
                        case 44:
                        case 45:
                        case 46:
                        case 47:
                        case 48:
                        case 49:
                        case 50:
                        case 51:
                        case 52:
                        case 53:
                        case 54:
                        case 55:
                        case 56:
                        case 57:
                        case 58:
                        case 59:
                        case 60:
                        case 61:
                        case 62:
                        case 63:
                        case 64:
                        case 65:
                        case 66:
                        case 67:
                        case 68:
                        case 69:
                            // Every attribute from index 28 to 69 is reported with code 256 and is
                            // otherwise ignored.
                            source.warnUnsupported(256, "style:text-properties", false);
                            break;
                        default:
                            source.warnUnknown("style:text-properties", token.name());
                            break;
                    }
                    break;
            }
        }
        // If there is an spacingState object, set it.
        if (null != spacingState) {
            // Key 780 is written only if a rotation-scale or rotation-angle attribute created the
            // SpacingState.
            props.put(780, spacingState);
        }
        // Map language properties.
        putFontEntry(props, 380, language, country);
        // Each script keeps its own language and country pair, stored under keys 380, 390 and 340.
        // A country given without a language is dropped.
        putFontEntry(props, 390, languageAsian, countryAsian);
        putFontEntry(props, 340, languageComplex, countryComplex);

        // Determine underline style
        boolean shouldDetermineUnderlineType = StringUtils.hasText(textUnderlineStyle)
                || "skip-white-space".equals(textUnderlineMode) || "thick".equals(textUnderlineWidth);
        // Key 140 is written only when a style is given, the mode is skip-white-space, or the
        // width is thick. A bold width or a double type on its own writes nothing.
        if (shouldDetermineUnderlineType) {
            boolean boldUnderlineWeight = "bold".equals(textUnderlineWidth);
            int underlineStyle;
            // Each recognised style token maps to a pair of codes in which the bold-width code is
            // the plain code plus 16; for example, index 123 gives 9, or 25 when bold. For index
            // 120, a double type gives 43 unless the width is bold.
            switch (StyleNameRegistry.knownTokens.indexOf(textUnderlineStyle)) {
                case 120:
                    underlineStyle = boldUnderlineWeight ? 27 : "double".equals(textUnderlineType) ? 43 : 11;
                    break;
                case 123:
                    underlineStyle = boldUnderlineWeight ? 25 : 9;
                    break;
                case 124:
                    underlineStyle = boldUnderlineWeight ? 26 : 10;
                    break;
                case 122:
                    underlineStyle = boldUnderlineWeight ? 55 : 39;
                    break;
                case 103:
                    underlineStyle = boldUnderlineWeight ? 20 : 4;
                    break;
                case 121:
                    underlineStyle = boldUnderlineWeight ? 23 : 7;
                    break;

                default:
                    // For a style outside these tokens the order of precedence is:
                    // skip-white-space mode gives 2, then thick width gives 6, then double type
                    // gives 3, then a solid style or single type gives 1, and otherwise 0.
                    // Example: in this branch, skip-white-space with a thick width gives 2.
                    if ("skip-white-space".equals(textUnderlineMode))
                        underlineStyle = 2;
                    else if ("thick".equals(textUnderlineWidth))
                        underlineStyle = 6;
                    else if ("double".equals(textUnderlineType))
                        underlineStyle = 3;
                    else underlineStyle = "solid".equals(textUnderlineStyle) || "single".equals(textUnderlineType) ? 1 : 0;
                    break;
            }
            props.put(140, underlineStyle);
        }
        return props;
    }

    /**
     * Helper method to put the value for a LANGUAGE - COUNTRY key.
     */
    public static void putFontEntry(ChartProperties props, int propIndex, String language, String country) {
        // Nothing is written when the language is empty, whatever the country holds.
        if (StringUtils.hasText(language)) {
            String languageTag;
            if (StringUtils.hasText(country)) {
                // A language of en with a country of US gives the tag en-US.
                languageTag = StringUtils.format("{0}-{1}", language, country);
            } else {
                languageTag = language;
            }
            // The lookup returns -1 when the tag is not a known language id.
            int propertyIndex = StyleNameRegistry.languageIds.lookup(-1, languageTag);

            // Load it into the registry now if symbol is not available.
            if (propertyIndex == -1)
                propertyIndex = FontIds.getOrAdd(languageTag, true);
            // Because getOrAdd supplies an id for an unknown tag, a key is written whenever the
            // language has text.
            props.put(propIndex, propertyIndex);

        }
    }
}
