/*
 * Reads table-property markup from an ElementCursor into ElementProps under numeric property ids.
 * applyTableOptions opens the element and, outside a default style, seeds two properties. It then
 * loops over the child elements, handling the style, floating position, overlap and band sizes
 * itself. Every other name goes to applyTableProperties, which handles one child element per call.
 * Both methods switch on a name's index in TBL_PROPERTY_NAMES, and the same edge names serve
 * borders and cell margins.
 */
package document.model;

import app.io.Utils;

public abstract class TableProperties {
    /**
     * An array position is a case label below: 17 is tblW, 21 tblBorders and 24 tblCellMar, and 27
     * to 32 are the edge names read inside borders and cell margins. Inserting a name shifts every
     * later case number.
     */
    public static final Utils.NameIndex TBL_PROPERTY_NAMES = new Utils.NameIndex(new String[]{
            "tblStyle",
            "tblpPr",
            "tblOverlap",
            "tblRtl",
            "bidiVisual",
            "tblStyleRowBandSize",
            "tblStyleColBandSize",
            "leftFromText",
            "rightFromText",
            "topFromText",
            "bottomFromText",
            "vertAnchor",
            "horzAnchor",
            "tblpXSpec",
            "tblpX",
            "tblpYSpec",
            "tblpY",
            "tblW",
            "jc",
            "tblCellSpacing",
            "tblInd",
            "tblBorders",
            "shd",
            "tblLayout",
            "tblCellMar",
            "tblLook",
            "annotation",
            "top",
            "left",
            "bottom",
            "right",
            "insideH",
            "insideV"
    });

    /**
     * Handles the single child element at the cursor's current token; any name without a case here
     * is skipped.
     */
    public static void applyTableProperties(ElementProps props, ElementContext context)
    {
        // Get markup cursor
        ElementCursor elements = context.getCursor();
        // The same token object is read again after each cursor advance below, so its name follows
        // the cursor's position.
        Utils.AttributeToken current = (Utils.AttributeToken)elements.current;

        switch (TBL_PROPERTY_NAMES.indexOf(current.getName()))
        {
            case 17:
                props.setProp(4230, elements.readWidth(null));
                return;
            case 18:
                props.setProp(4010, ValueParser.parse(elements.getAttribute("val", null), null));
                return;
            // Unlike most cases, this one breaks rather than returning, and it sets nothing when
            // readShading returns null.
            case 19:
                ListProperties align = elements.readShading(null);
                if (align != null)
                {
                    props.setProp(4290, align);
                }
                break;
            case 20:
                props.setProp(4340, elements.readWidth(null).value);
                return;
            case 21:
                // Iterates child elements until the closing tblBorders. Each of names 27 to 32
                // reads one border into its own property, and any other child is skipped.
                while (elements.nextIs(0, "tblBorders"))
                {
                    switch (TBL_PROPERTY_NAMES.indexOf(current.getName()))
                    {
                        case 27:
                            props.setProp(4050, elements.readBorder());
                            break;
                        case 28:
                            props.setProp(4060, elements.readBorder());
                            break;
                        case 29:
                            props.setProp(4070, elements.readBorder());
                            break;
                        case 30:
                            props.setProp(4080, elements.readBorder());
                            break;
                        case 31:
                            props.setProp(4090, elements.readBorder());
                            break;
                        case 32:
                            props.setProp(4100, elements.readBorder());
                            break;
                        default:
                            elements.skip();
                            break;
                    }

                }

                break;
            case 22:
                props.setProp(4330, elements.readShading());
                return;
            case 23:
                // Scans attributes. The property becomes false only for a type of exactly "Fixed",
                // overriding the TRUE that applyTableOptions seeds outside a default style.
                while (elements.nextAttribute(true))
                {
                    if ("type".equals(current.getName()))
                    {
                        props.setProp(4240, !"Fixed".equals(current.getValue()));
                    }
                }
                break;
            case 24:
                // Uses the same child loop as borders, but only for four edges. Names 28 and 30 go
                // through setStartMargin and setEndMargin, 27 and 29 go to plain properties, and
                // insideH and insideV are skipped.
                while (elements.nextIs(0, "tblCellMar"))
                {
                    switch (TBL_PROPERTY_NAMES.indexOf(current.getName()))
                    {
                        case 27:
                            props.setProp(4300, elements.readWidth(null).value);
                            break;
                        case 28:
                            props.setStartMargin(elements.readWidth(null).value);
                            break;
                        case 29:
                            props.setProp(4310, elements.readWidth(null).value);
                            break;
                        case 30:
                            props.setEndMargin(elements.readWidth(null).value);
                            break;
                        default:
                            elements.skip();
                            break;
                    }

                }
                break;
            case 25:
                String value = elements.getAttribute("val", null);
                char[] chars = CharUtils2.chars;
                int code = Utils.NumberFormatter.parseCode(value);
                ElementProps defaults = ElementProps.EMPTY;
                int mask = 0x600;
                // The parsed code is XORed with 0x600, the value applyTableOptions seeds for this
                // property, so code 0x600 stores 0 and code 0 stores 0x600.
                props.setProp(4140, mask ^ code);
                return;
            case 26:
                AnnotationHandler2.applyLook(props, context, true);
                return;
            default:
                elements.skip();
                return;
        }

    }

    /**
     * When defaultStyle is true, nothing is seeded, floating position attributes are ignored and
     * finish is not called.
     */
    public static void applyTableOptions(ElementProps props, ElementContext context, boolean defaultStyle)
    {
        ElementCursor elements = context.getCursor();
        elements.startElement();

        if (!defaultStyle)
        {
            // These seeds are set before any child is read, so child elements can overwrite them.
            props.setProp(4240, Boolean.TRUE);
            props.setProp(4140, 0x600);
        }

        Utils.AttributeToken current = (Utils.AttributeToken)elements.current;

        // The name is read right after startElement and serves as the end marker at which nextIs
        // stops the child loop.
        String name = current.getName();
        while (elements.nextIs(0, name))
        {
            String in = current.getName();

            int index = TBL_PROPERTY_NAMES.indexOf(in);

            switch (index)
            {
                case 0:
                    int key = 11;
                    String styleRef = elements.getAttribute("val", null);
                    // The style reference is resolved through the context with key 11 before it is
                    // stored.
                    String styleId = context.resolveId(key, styleRef);
                    props.setProp(4005, styleId);
                    break;
                case 1:
                    // Floating position attributes are read only outside the default style
                    if (!defaultStyle)
                    {
                        // Each attribute maps to its own property, and any attribute name outside
                        // indices 7 to 16 throws IllegalArgumentException.
                        while (elements.nextAttribute(true))
                        {
                            String value = null;

                            index = TBL_PROPERTY_NAMES.indexOf(current.getName());
                            switch (index)
                            {
                                case 7:
                                    props.setProp(4210, elements.readTwips());
                                    break;
                                case 8:
                                    props.setProp(4270, elements.readTwips());
                                    break;
                                case 9:
                                    props.setProp(4220, elements.readTwips());
                                    break;
                                case 10:
                                    props.setProp(4280, elements.readTwips());
                                    break;
                                case 11:
                                    value = current.getValue();
                                    props.setProp(4160, ValueMapper.borderStyles.lookup(0, value));
                                    break;
                                case 12:
                                    value = current.getValue();

                                    // A value matched by equalsAt against "column" at 5 gives 1
                                    // directly, and every other value goes through unitMap.
                                    int widthType = Utils.StringUtils.equalsAt(5, value, "column") ? 1 : ValueMapper.unitMap.lookup(2, value);
                                    props.setProp(4150, widthType);

                                    break;
                                case 13:
                                    value = current.getValue();
                                    props.setProp(4180, ValueMapper.alignMap.lookup(0, value));
                                    break;
                                case 14:
                                    // The X and Y offsets go through DocxWriterBase.decrementLevel
                                    // rather than setProp.
                                    DocxWriterBase.decrementLevel(props, 4170, elements.readTwips());
                                    break;
                                case 15:
                                    value = current.getValue();
                                    props.setProp(4200, ValueMapper.heightRules.lookup(0, value));
                                    break;
                                case 16:
                                    DocxWriterBase.decrementLevel(props, 4190, elements.readTwips());
                                    break;
                                default:
                                    throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\n" +
                                            "Parameter name: " + current.getName());
                            }
                        }
                    }
                    break;
                case 2:
                    String value = elements.getAttribute("val", null);
                    // Only the exact value "Never" sets this property, to FALSE; any other value
                    // leaves it untouched.
                    if ("Never".equals(value))
                    {
                        props.setProp(4350, Boolean.FALSE);

                    }
                    break;

                case 3:
                    elements.skip();
                    break;

                case 4:
                    props.setProp(4380, elements.readOnOff());
                    break;

                case 5:
                    props.setProp(4500, elements.readLongValue());
                    break;
                case 6:
                    props.setProp(4510, elements.readLongValue());
                    break;
                default:
                {
                    // Every other name, including unknown ones, is passed on here, and
                    // applyTableProperties skips what it does not handle.
                    applyTableProperties(props, context);
                }
            }
        }

        if (!defaultStyle)
        {
            // Runs only after all children are read, and only outside a default style.
            context.finish(props, 3);
        }
    }


}
