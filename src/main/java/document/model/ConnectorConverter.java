/*
 * Converts one connector element read from the XML cursor into a BlockNode that is appended to
 * parent. A first pass handles attributes: shared ones go to the context, type becomes a line-type
 * property, other known names only raise a flag, and unknown names are reported. A second pass
 * scans child elements and flags block-level content. The collected pending properties are written
 * with the rectangle bounds and merged with props2, which becomes the block's props.
 */
package document.model;

import app.io.AttributeToken;
import app.io.NameIndex;

public abstract class ConnectorConverter {
    /**
     * Position in this table selects the switch case in convertConnector, so reordering the names
     * changes which branch handles each attribute.
     */
    public static final NameIndex connectorAttributes = new NameIndex(new String[]{
            "type",
            "end-glue-point",
            "end-shape",
            "line-skew",
            "start-glue-point",
            "start-shape",
            "d",
            "viewBox"
    });

    public static void convertConnector(ColumnSource context, ParentNode parent, ChartProperties props) {
        BlockNode block = new BlockNode(context.source);
        // When given, props is applied to the new block's style holder before any attribute is
        // read.
        if (props != null) {
            props.applyTo(block.styleHolder, null);
        }
        ShapeProps props2 = new ShapeProps();
        ShapeProps pending = new ShapeProps();
        pending.put(4155, 32);
        context.current = null;
        XmlCursor cursor = context.cursor;
        // Filled by readRectangleBounds after each attribute that is not shared, then written into
        // pending once the attribute loop ends.
        double[] coords = new double[4];

        context.beginConnector(cursor, pending, "connector");
        while (cursor.nextElement(true)) {
            if (!context.handleSharedAttr(context, pending, "connector")) {
                AttributeToken attr = cursor.owner;
                String s = attr.getName();
                switch (connectorAttributes.indexOf(s)) {
                    case 0: {
                        // Line type defaults to 1 and stays 1 for option 61. Options 59 and 60
                        // give 0, 62 gives 2, and every other value gives 3.
                        int lineType = 1;
                        String value = attr.getValue();
                        switch (StyleNameRegistry.OPTIONS.indexOf(value)) {
                            case 59:
                            case 60: {
                                lineType = 0;
                                break;
                            }
                            case 61: {
                                break;
                            }
                            case 62: {
                                lineType = 2;
                                break;
                            }
                            default: {
                                lineType = 3;
                                break;
                            }
                        }
                        pending.put(771, lineType);
                        break;
                    }
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7: {
                        // Every remaining recognized name is not converted; each only adds flag
                        // 256 for the connector.
                        context.addFlag(256, "connector", false);
                        break;
                    }
                    default: {
                        context.reportUnknown("connector", attr.getName());
                        break;
                    }
                }
                DocxWriterBase.readRectangleBounds(cursor, coords);
            }
        }
        DocxWriterBase.writeRectangle(pending, coords);
        ConnectorSetup.apply(context, props2);
        XmlCursor layoutCursor = context.cursor;
        // Child content not consumed by handleAttributes that is a block tag, a list or a p adds
        // flag 1.
        while (layoutCursor.findNextMatch(0, "connector")) {
            if (!context.handleAttributes(pending)) {
                String s = layoutCursor.owner.getName();
                if (ColumnSource.isBlockTag(s) || "list".equals(s) || "p".equals(s)) {
                    context.addFlag(1, "connector", true);
                }
            }
        }
        // props2 is attached to the block before the merge and the append, so the block carries
        // whatever the merge leaves in props2.
        block.props = props2;
        pending.merge(props2, null);
        parent.appendChild(block);
    }
}
