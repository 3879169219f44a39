/*
 * Converts a control element into a form checkbox field in the document tree. The control
 * attribute names a shape, which is looked up among the control groups already collected in the
 * context's text buffer. The element's width and height then overwrite that shape's size before
 * the field is sized from it. Only when a shape matched is a fixed sequence of field nodes
 * appended to the parent, ending with the shape's text.
 */
package document.model;

import app.io.AttributeToken;
import app.io.BlockUtil;
import app.io.FloatMath;
import app.io.MathUtil;
import app.io.NameIndex;
import app.io.StringUtils;
import java.util.ArrayList;

public abstract class ControlConverter {

    /**
     * Positions in this list are the case labels of the attribute switch below: 0 is control, 1
     * width, 2 height and 3 to 19 the rest, so inserting or reordering names changes which branch
     * handles each attribute.
     */
    public static final NameIndex controlAttributeNames = new NameIndex(new String[]{
            "control", "width", "height", "style-name", "caption-id",
            "class-names", "id", "layer", "name", "text-style-name",
            "transform", "z-index", "x", "y", "end-cell-address",
            "end-x", "end-y", "table-background", "anchor-page-number", "anchor-type"});

    public static void convertControl(ColumnSource context, ParentNode parent,
                                      PropertyCollection inheritedProps, StyleEntry2 style) {
        ControlShape found = null;
        context.currentControl = null;
        XmlCursor reader = context.cursor;
        StyledTextBuffer buffer = context.textBuffer;
        String controlName = reader.findAttribute("control", "");
        // The first shape whose id matches wins. When none matches, the element's attributes are
        // not read and no field is emitted, though its children are still scanned below.
        for (int i = 0; i < buffer.items.size(); i++) {
            ControlGroup group = (ControlGroup) buffer.items.get(i);
            ArrayList shapes = group.group.items;
            for (int j = 0; j < shapes.size(); j++) {
                ControlShape item = (ControlShape) shapes.get(j);
                if (StringUtils.safeEquals(item.id, controlName)) {
                    found = item;
                    break;
                }
            }
            if (found != null) {
                break;
            }
        }
        if (found != null) {
            reader.skipWhitespace();
            while (reader.nextElement(true)) {
                if (!context.tryHandleCommon(reader)) {
                    AttributeToken attr = reader.owner;
                    int idx = controlAttributeNames.indexOf(attr.getName());
                    switch (idx) {
                        case 0:
                            break;
                        case 1:
                            // Width and height are written into the matched shape itself, so they
                            // replace its earlier size and feed the checkbox sizing below.
                            found.width = LengthParser.parseLength(attr.getValue());
                            break;
                        case 2:
                            found.height = LengthParser.parseLength(attr.getValue());
                            break;
                        case 3:
                        case 4:
                        case 5:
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
                            context.markUnsupported(256, "control", false);
                            break;
                        default:
                            context.reportUnknown("control", attr.getName());
                            break;
                    }
                }
            }
        }
        // Children other than glue-point, desc and title are skipped whole; those three are only
        // flagged as unsupported.
        while (reader.findNextMatch(0, "control")) {
            String eventName = reader.owner.getName();
            if (!"glue-point".equals(eventName) && !"desc".equals(eventName) && !"title".equals(eventName)) {
                reader.skipToElementEnd();
                continue;
            }
            context.markUnsupported(1, "control", true);
        }
        if (found != null) {
            ControlShape group = ControlShape.class.isInstance(found) ? found : null;
            NameIndex elementNames = FieldTags.elementNames;
            // The caller's collection is used when given, else a ShapeNode2 parent's attributes,
            // else a new empty collection.
            PropertyCollection props = inheritedProps == null ? parent instanceof ShapeNode2 ? ((ShapeNode2) parent).attributes : new PropertyCollection() : inheritedProps;
            FieldData fieldData = new FieldData();
            Document2 doc = context.document;
            FormTextField field = new FormTextField(doc, fieldData, props);
            if (StringUtils.hasText(group.checkedState) && "checked".equals(group.checkedState)) {
                field.fieldData.setProperty(21010, Boolean.TRUE);
            }
            // The larger side, rounded, becomes property 21030: width 10 and height 12 give a
            // value based on 12, and because the sides differ by more than 1e-10, 21040 is true. A
            // square shape stores false.
            double maxDim = Math.max(group.width, group.height);
            maxDim = MathUtil.roundValue(maxDim);
            field.fieldData.setProperty(21030, FloatMath.toUnitsDouble(maxDim));
            boolean squareMatch = BlockUtil.approxEqual(group.width, group.height, 1.0E-10);
            field.fieldData.setProperty(21040, !squareMatch);
            // Nodes are appended in this order, all with the same doc and props: FieldBlock, the
            // FORMCHECKBOX entry from FieldTags.addField, the FormTextField, GroupNode, FlagNode,
            // then the shape's text if it has any.
            parent.appendChild(new FieldBlock(doc, props, 71));
            FieldTags.addField(parent, style, props, context, "FORMCHECKBOX");
            parent.appendChild(field);
            parent.appendChild(new GroupNode(doc, props, 71));
            parent.appendChild(new FlagNode(doc, props, 71, true));
            if (StringUtils.hasText(group.text)) {
                String textContent = group.text;
                parent.appendChild(new TextSpan(doc, textContent));
            }
        }
    }

}
