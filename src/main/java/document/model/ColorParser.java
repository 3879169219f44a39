/*
 * Turns color elements read through an ElementCursor into Fill objects, each carrying a list of
 * modifiers read from its child elements. parseColor picks the Fill subtype from the current
 * element's local name through the colorNames table and reads its attributes. It then calls
 * parseModifiers on a ColorParser bound to the same cursor and theme, so the children are read
 * right after the attributes. parseFirstColor runs parseColor over sibling color elements.
 * Percentage values go through PercentParser with the theme and a default of 0.0, while hue values
 * are read as plain doubles.
 */
package document.model;

import app.io.ListUtil;
import app.io.NameIndex;
import java.util.ArrayList;

public final class ColorParser extends ColorBase {
    /**
     * Indices 0 to 5 name the color elements that parseColor handles and 6 to 33 the modifier
     * elements that parseModifiers handles; every switch case relies on this order, so inserting a
     * name shifts the meaning of each case after it.
     */
    public static final NameIndex colorNames = new NameIndex(new String[]{
            "hslClr", "prstClr", "schemeClr", "scrgbClr", "srgbClr",
            "sysClr", "alpha", "alphaMod", "alphaOff", "blue", "blueMod",
            "blueOff", "comp", "gamma", "gray", "green", "greenMod",
            "greenOff", "hue", "hueMod", "hueOff", "inv", "invGamma", "lum",
            "lumMod", "lumOff", "red", "redMod", "redOff", "sat", "satMod",
            "satOff", "shade", "tint"
    });
    /**
     * Read by parseModifiers and readValueInto, which take attributes and children from wherever
     * this cursor currently stands.
     */
    public final ElementCursor reader;
    /**
     * Passed to PercentParser for each percentage value.
     */
    public final Theme theme;

    public ColorParser(ElementCursor reader, Theme theme) {
        this.reader = reader;
        this.theme = theme;
    }

    /**
     * A local name outside indices 0 to 5, modifier names included, is passed to reportUnsupported
     * and gives null.
     */
    public static Fill parseColor(ElementCursor reader, Theme theme) {
        ColorParser parser = new ColorParser(reader, theme);
        String localName = reader.token.getLocalName();
        switch (colorNames.indexOf(localName)) {
            // hslClr: the hue attribute, found with findAttribute, is wrapped in a ResourceRef,
            // lum is parsed as a percentage into hueShift and sat into saturationShift, each with
            // 0.0 as the PercentParser default.
            case 0:
                HslColorTransform transform = new HslColorTransform();
                transform.colorValue = new ResourceRef(reader.findAttribute(0, "hue"));
                transform.hueShift = PercentParser.parse(reader.getAttribute("lum", ""), 0.0, theme);
                transform.saturationShift = PercentParser.parse(reader.getAttribute("sat", ""), 0.0, theme);
                transform.modifiers = parser.parseModifiers();
                return transform;
            case 1:
                PresetColor preset = new PresetColor();
                preset.name = reader.getAttribute("val", "");
                preset.modifiers = parser.parseModifiers();
                return preset;
            // schemeClr: the value phClr yields a ChainedExpression that holds only modifiers; any
            // other value is turned into a theme color index by ThemeColorIndex.
            case 2:
                String attribute = reader.getAttribute("val", "");
                if ("phClr".equals(attribute)) {
                    Fill expr = new ChainedExpression();
                    expr.modifiers = parser.parseModifiers();
                    return expr;
                }
                SchemeColor scheme = new SchemeColor();
                scheme.index = ThemeColorIndex.themeColorIndex(attribute);
                scheme.modifiers = parser.parseModifiers();
                return scheme;
            // scrgbClr: r, g and b are each parsed as percentages.
            case 3:
                ScrgbColor scrgb = new ScrgbColor();
                scrgb.red = PercentParser.parse(reader.getAttribute("r", ""), 0.0, theme);
                scrgb.green = PercentParser.parse(reader.getAttribute("g", ""), 0.0, theme);
                scrgb.blue = PercentParser.parse(reader.getAttribute("b", ""), 0.0, theme);
                scrgb.modifiers = parser.parseModifiers();
                return scrgb;
            // srgbClr: val is kept as text, and legacySpreadsheetColorIndex is read with a null
            // default, unlike the other attributes.
            case 4:
                ColorValue value = new ColorValue();
                value.colorText = reader.getAttribute("val", "");
                value.rawName = reader.getAttribute("legacySpreadsheetColorIndex", null);
                value.modifiers = parser.parseModifiers();
                return value;
            // sysClr: val and lastClr are both kept as strings.
            case 5:
                SysColor sys = new SysColor();
                sys.value = reader.getAttribute("val", "");
                sys.lastColor = reader.getAttribute("lastClr", "");
                sys.modifiers = parser.parseModifiers();
                return sys;
            default:
                reportUnsupported(reader);
                return null;
        }
    }

    /**
     * Reads the color elements inside the element the cursor is on at entry and returns the last
     * one that parsed to a non-null Fill, or null if none did; for children srgbClr then schemeClr
     * the result is the SchemeColor. Children whose name is not one of the six color names are
     * reported and skipped.
     */
    public static Fill parseFirstColor(ElementCursor cursor, Theme theme) {
        String name = cursor.token.getLocalName();
        Fill last = null;
        // The loop test uses the local name of the entry element, captured before the cursor
        // moves.
        while (cursor.isNextNamed(0, name)) {
            String local = cursor.token.getLocalName();
            switch (colorNames.indexOf(local)) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    Fill color = parseColor(cursor, theme);
                    // A null from parseColor leaves the earlier result in place.
                    if (color != null) {
                        last = color;
                        break;
                    }
                    break;
                default:
                    reportIgnored(cursor);
                    cursor.skipElement();
                    break;
            }
        }
        return last;
    }

    /**
     * Shared by every valued modifier: val is parsed as a percentage against the theme, with 0.0
     * as the default.
     */
    public final void readValueInto(DoubleAttributeNode target) {
        target.value = PercentParser.parse(reader.getAttribute("val", ""), 0.0, theme);
    }

    /**
     * Builds one modifier per recognized child, in document order; unknown children are reported
     * and skipped, and an element with no children gives an empty list.
     */
    public final ArrayList parseModifiers() {
        ArrayList modifiers = new ArrayList();
        ElementCursor reader = this.reader;
        String name = reader.token.getLocalName();
        while (reader.isNextNamed(0, name)) {
            String local = reader.token.getLocalName();
            switch (colorNames.indexOf(local)) {
                // alpha alone gets its own AlphaModifier type.
                case 6:
                    AlphaModifier modifier = new AlphaModifier();
                    readValueInto(modifier);
                    ListUtil.add(modifiers, modifier);
                    break;
                // The ColorModifier code, not the element name, is what each modifier carries: the
                // codes count down in table order over the valued modifiers, alphaMod 19, alphaOff
                // 18, blue 17, blueMod 16, blueOff 15, so table order and codes must stay in step.
                case 7:
                    ColorModifier alpha = new ColorModifier(19);
                    readValueInto(alpha);
                    ListUtil.add(modifiers, alpha);
                    break;
                case 8:
                    ColorModifier alphaOffset = new ColorModifier(18);
                    readValueInto(alphaOffset);
                    ListUtil.add(modifiers, alphaOffset);
                    break;
                case 9:
                    ColorModifier blue = new ColorModifier(17);
                    readValueInto(blue);
                    ListUtil.add(modifiers, blue);
                    break;
                case 10:
                    ColorModifier blueMod = new ColorModifier(16);
                    readValueInto(blueMod);
                    ListUtil.add(modifiers, blueMod);
                    break;
                case 11:
                    ColorModifier blueOffset = new ColorModifier(15);
                    readValueInto(blueOffset);
                    ListUtil.add(modifiers, blueOffset);
                    break;
                // comp, gamma and gray take no value and become FlagModifier codes 4, 3 and 2; inv
                // and invGamma further down take 1 and 0.
                case 12:
                    ListUtil.add(modifiers, new FlagModifier(4));
                    break;
                case 13:
                    ListUtil.add(modifiers, new FlagModifier(3));
                    break;
                case 14:
                    ListUtil.add(modifiers, new FlagModifier(2));
                    break;
                case 15:
                    ColorModifier green = new ColorModifier(14);
                    readValueInto(green);
                    ListUtil.add(modifiers, green);
                    break;
                case 16:
                    ColorModifier greenMod = new ColorModifier(13);
                    readValueInto(greenMod);
                    ListUtil.add(modifiers, greenMod);
                    break;
                case 17:
                    ColorModifier greenOffset = new ColorModifier(12);
                    readValueInto(greenOffset);
                    ListUtil.add(modifiers, greenOffset);
                    break;
                // hue and hueOff read val as a plain double through getDouble, not as a
                // percentage, and wrap it in a ResourceRef.
                case 18:
                    HueModifier hueMod = new HueModifier();
                    hueMod.hueValue = new ResourceRef(reader.getDouble(0.0, "val"));
                    modifiers.add(hueMod);
                    break;
                case 19:
                    ColorModifier hueOffset = new ColorModifier(11);
                    readValueInto(hueOffset);
                    ListUtil.add(modifiers, hueOffset);
                    break;
                case 20:
                    HueOffsetModifier hueOff = new HueOffsetModifier();
                    hueOff.offset = new ResourceRef(reader.getDouble(0.0, "val"));
                    modifiers.add(hueOff);
                    break;
                case 21:
                    ListUtil.add(modifiers, new FlagModifier(1));
                    break;
                case 22:
                    ListUtil.add(modifiers, new FlagModifier(0));
                    break;
                // From lum on, each code is one less than the one before: lum 10, lumMod 9, lumOff
                // 8, red 7, down to sat 4.
                case 23:
                    ColorModifier inverseGamma = new ColorModifier(10);
                    readValueInto(inverseGamma);
                    ListUtil.add(modifiers, inverseGamma);
                    break;
                case 24:
                    ColorModifier lum = new ColorModifier(9);
                    readValueInto(lum);
                    ListUtil.add(modifiers, lum);
                    break;
                case 25:
                    ColorModifier lumMod = new ColorModifier(8);
                    readValueInto(lumMod);
                    ListUtil.add(modifiers, lumMod);
                    break;
                case 26:
                    ColorModifier lumOffset = new ColorModifier(7);
                    readValueInto(lumOffset);
                    ListUtil.add(modifiers, lumOffset);
                    break;
                case 27:
                    ColorModifier red = new ColorModifier(6);
                    readValueInto(red);
                    ListUtil.add(modifiers, red);
                    break;
                case 28:
                    ColorModifier redMod = new ColorModifier(5);
                    readValueInto(redMod);
                    ListUtil.add(modifiers, redMod);
                    break;
                case 29:
                    ColorModifier redOffset = new ColorModifier(4);
                    readValueInto(redOffset);
                    ListUtil.add(modifiers, redOffset);
                    break;
                case 30:
                    ColorModifier sat = new ColorModifier(3);
                    readValueInto(sat);
                    ListUtil.add(modifiers, sat);
                    break;
                case 31:
                    ColorModifier satMod = new ColorModifier(2);
                    readValueInto(satMod);
                    ListUtil.add(modifiers, satMod);
                    break;
                case 32:
                    ColorModifier satOffset = new ColorModifier(1);
                    readValueInto(satOffset);
                    ListUtil.add(modifiers, satOffset);
                    break;
                // tint, the last name in the table, gets code 0.
                case 33:
                    ColorModifier shade = new ColorModifier(0);
                    readValueInto(shade);
                    ListUtil.add(modifiers, shade);
                    break;
                // This also catches the six color names when they appear nested among the
                // modifiers.
                default:
                    reportIgnored(reader);
                    reader.skipElement();
                    break;
            }
        }
        return modifiers;
    }
}
