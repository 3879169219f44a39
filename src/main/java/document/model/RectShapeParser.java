/*
 * Builds a BlockNode from a rect element. Its attributes are read first and its child elements
 * after them. The collected shape properties are then applied to the block, which is appended to
 * the parent. source.parsing is set to true at the start and back to false at the end.
 */
package document.model;

import app.io.AttributeToken;
import app.io.NameIndex;
import app.io.StringUtils;
import app.xml.XmlReader;

public abstract class RectShapeParser {
    /**
     * All three names lead to the same addProperty(256) call in the attribute loop.
     */
    public static final NameIndex ROUNDED_RECT_ATTRS = new NameIndex(new String[] {
            "corner-radius", "rx", "ry"
    });

    public static void parseRectShape(ColumnSource source, ParentNode parent, PropertyCollection props) {
        source.parsing = true;
        BlockNode block = new BlockNode(source.parseContext);
        if (props != null) {
            props.applyTo(block.styleNode, null);
        }
        ShapeProperties shapeProps = new PropertyBag();
        // Property 4155 starts at 1 for every rect.
        shapeProps.set(4155, 1);
        source.pendingProps = null;
        XmlReader reader = source.reader;

        source.enterElement(reader, shapeProps, "rect");

        while (reader.nextElement(true)) {
            // Shared attribute handling runs first. Only attributes it rejects are matched here,
            // and any name not in ROUNDED_RECT_ATTRS produces a warning.
            if (!source.tryHandle(source, shapeProps, "rect")) {
                AttributeToken attr = reader.owner;
                String attrName = attr.getName();
                int idx = ROUNDED_RECT_ATTRS.indexOf(attrName);
                switch (idx) {
                    case 0:
                    case 1:
                    case 2:
                        source.addProperty(256, "rect", false);
                        break;
                    default:
                        source.warn("rect", attr.getName());
                        break;
                }
            }
        }

        // Defaults go to the block's own properties before the child elements are read.
        DefaultsApplier.applyDefaults(source, block.shapeProps);
        XmlReader childReader = source.reader;

        while (childReader.findNextMatch(7, "rect")) {
            if (ColumnSource.tryConsume(source, block)) {
                continue;
            }
            if (source.handleCommon(shapeProps)) {
                continue;
            }
            XmlReader current = source.reader;
            String name = current.owner.getName();
            String rawValue = current.owner.getValue();
            // An image child is formatted as value:name and read as object content into the block.
            if ("image".equals(name)) {
                String formatted = StringUtils.format("{0}:{1}", rawValue, name);
                ObjectElementParser.readObjectContent(source, block, formatted, true);
            } else {
                String childName = childReader.owner.getName();
                if (ColumnSource.isSupported(childName)) {
                    source.addProperty(1, "rect", true);
                }
            }
        }

        BookmarkTable bookmarks = block.getBookmarks();
        // A lone ShapeNode2 bookmark with no last child is cleared; any other set of bookmarks is
        // kept.
        if (bookmarks.getCount() == 1) {
            Object item = bookmarks.getItem(0);
            ShapeNode2 shape = ShapeNode2.class.isInstance(item) ? (ShapeNode2) item : null;
            if (shape != null && !shape.hasLastChild()) {
                block.getBookmarks().clear();
            }
        }

        // The collected properties are applied last, after the defaults and the children, and then
        // the block is attached.
        shapeProps.applyTo(block.shapeProps, null);
        parent.appendChild(block);
        source.parsing = false;
    }
}
