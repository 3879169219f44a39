/*
 * Reads a font-face-decls element and registers each declared font face in the document font
 * table. For every child, the optional FontFaceSink is first updated from the reader cache;
 * font-face children have their attributes collected into local strings, their own child elements
 * reported or skipped, and are then turned into a PartRef. Each face's declared name is also
 * mapped to its primary family in context.parentStyles, and the face is registered under that
 * family when one is given. Attributes without support are reported through the parse context
 * rather than stopping the read.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.AttributeToken;
import app.io.NameIndex;
import app.io.StringUtils;
import app.xml.XmlReader;
import java.util.HashMap;

public abstract class FontFaceReader
{
    /**
     * Positions drive the switch in readFontFaceDecls: 0 to 5 are read into locals, and 6 to 37
     * are only reported as unsupported.
     */
    public static final NameIndex fontFaceNames = new NameIndex(
        new String[] {
            "font-family",
            "name",
            "font-family-generic",
            "font-pitch",
            "panose-1",
            "font-charset",
            "font-adornments",
            "accent-height",
            "alphabetic",
            "ascent",
            "bbox",
            "cap-height",
            "descent",
            "font-size",
            "font-stretch",
            "font-style",
            "font-variant",
            "font-weight",
            "hanging",
            "ideographic",
            "mathematical",
            "overline-position",
            "overline-thickness",
            "slope",
            "stemh",
            "stemv",
            "strikethrough-position",
            "strikethrough-thickness",
            "underline-position",
            "underline-thickness",
            "unicode-range",
            "units-per-em",
            "v-alphabetic",
            "v-hanging",
            "v-ideographic",
            "v-mathematical",
            "widths",
            "x-height"
        }
    );

    public static void readFontFaceDecls(ParseContext2 context, FontFaceSink fontSink)
    {
        XmlReader reader = context.reader;

        while (reader.findNextMatch(0, "font-face-decls"))
        {
            if (fontSink != null)
            {
                // The sink, when present, is updated before each child of the declarations
                // element, whether or not that child is a font face.
                fontSink.updateStyle(reader.cache, false);
            }

            if ("font-face".equals(reader.owner.getName()))
            {
                reader = context.reader;
                String fname = null; String name = null; String fpitch = null; String fpanose = null; String fcharset = null; String pfamily = null;

                while (reader.nextElement(true))
                {
                    AttributeToken element = reader.owner;
                    String value = element.getValue();

                    switch (fontFaceNames.indexOf(element.getName()))
                    {
                        case 0: {
                            // Quotes are stripped before splitting, so "'Liberation Serif', serif"
                            // yields the first entry "Liberation Serif", which is then cut by
                            // firstToken on a space; an empty split leaves the family null.
                            String[] families = StringUtils.split(',', element.getValue().replace("'", ""));
                            pfamily = (families.length > 0) ? StringUtils.firstToken(' ', families[0]) : null;
                            break;
                        }
                        case 1:
                            name = value;
                            break;
                        case 5:
                            // The charset is reported as unsupported but still kept, because an
                            // "x-symbol" charset later sets flag 2 on the font.
                            context.reportUnsupportedAttribute(256, "style:font-face", false);
                            fcharset = value;
                            break;
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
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
                        case 37:
                            context.reportUnsupportedAttribute(256, "style:font-face", false);
                            break;
                        case 2:
                            fname = value;
                            break;
                        case 3:
                            fpitch = value;
                            break;
                        case 4:
                            fpanose = value;
                            break;
                        default:
                            // Names outside the 38 table positions are reported as unexpected
                            // rather than unsupported.
                            context.reportUnexpectedTag("font-face", element.getName());
                    }
                }

                // Child elements of the face are consumed here: definition-src and font-face-src
                // are reported with the flag true, everything else is skipped.
                for (reader = context.reader; reader.findNextMatch(0, "font-face"); )
                {
                    AttributeToken element = reader.owner;

                    if ("definition-src".equals(element.getName()) || "font-face-src".equals(element.getName()))
                    {
                        context.reportUnsupportedAttribute(256, "style:font-face", true);
                    }
                    else
                    {
                        reader.skipToElementEnd();
                    }
                }

                // A face without a style:name is dropped after its attributes and children have
                // been consumed, so the reader still ends past it.
                if (name == null)
                {
                    continue;
                }

                HashMap map = context.parentStyles;
                // The first declaration of a name wins in parentStyles; the mapped family may be
                // null when no font-family attribute was seen.
                if (!map.containsKey(name))
                {
                    ArrayUtils.put(map, name, pfamily);
                }

                // The font is registered under the primary family when present, so a face named
                // "F1" with family "Arial" becomes PartRef("Arial"), otherwise it keeps its
                // declared name.
                if (StringUtils.hasText(pfamily))
                {
                    name = pfamily;
                }

                PartRef fontPart = new PartRef(name);

                if (StringUtils.hasText(fname))
                {
                    fontPart.genericFamily = StyleNameRegistry.numberingFormats.lookup(0, fname);
                }
                if (StringUtils.hasText(fpitch))
                {
                    fontPart.pitch = StyleNameRegistry.heightRules.lookup(0, fpitch);
                }
                if ("x-symbol".equals(fcharset))
                {
                    fontPart.setFlag(2);
                }
                if (StringUtils.hasText(fpanose))
                {
                    // Up to ten space-separated decimal numbers fill the panose bytes; extra
                    // numbers are ignored and missing ones stay zero, while a value that is not a
                    // number in the byte range -128 to 127 makes Byte.parseByte throw
                    // NumberFormatException.
                    byte[] panose = new byte[10];
                    int i = 0;
                    for (String number : StringUtils.split(' ', fpanose))
                    {
                        if (i >= panose.length)
                        {
                            break;
                        }
                        panose[i++] = Byte.parseByte(number);
                    }
                    fontPart.setPanose(panose);
                }

                // Each named face adds one PartRef to the document font table.
                context.context.fontTable.addFont(fontPart);
            }
            else
            {
                // Children other than font-face are skipped whole.
                reader.skipToElementEnd();
            }
        }
    }
}
