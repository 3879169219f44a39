/*
 * Reads a hyperlink element. Its dest, bookmark, target and screenTip attributes are collected
 * first, and then the element's content is read through the shared context. If reading the content
 * leaves an ElementBase as the context's current item, the link data is stored on it as
 * properties. Otherwise the link is written out as a chain of field nodes built from the same
 * values and inserted around the item that was current before the content was read.
 */
package document.model;

import app.io.AttributeToken;
import app.io.HyperlinkFactory;
import app.io.NameIndex;
import app.io.StringUtils;
import app.render.PageLayout;

public final class HyperlinkReader extends AbstractNode {
    /**
     * Positions in this array are the switch cases below: 0 is dest, 1 bookmark, 2 target and 3
     * screenTip.
     */
    public static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
            new String[]{"dest", "bookmark", "target", "screenTip"});

    @Override
    public final void readElement(ElementContext context) {
        PageLayout attributes = context.attributes();
        String tooltip = "";
        String name = "";
        String target = "";
        String bookmark = "";
        String unexpected;

        AttributeToken token;
        while (attributes.nextElement(true)) {
            token = (AttributeToken) attributes.owner;

            int to = ATTRIBUTE_NAMES.indexOf(token.getName());

            // Any index other than 0 to 3 means the attribute name is not in ATTRIBUTE_NAMES; it
            // logs a warning and skips that element, and the loop then moves on.
            switch (to) {
                case 0:
                    // The dest value is kept in name and later passed first to both
                    // HyperlinkFactory.create and HyperlinkParts.
                    name = token.getValue();
                    break;

                case 1:
                    bookmark = token.getValue();
                    break;

                case 2:
                    target = token.getValue();
                    break;

                case 3:
                    tooltip = token.getValue();
                    break;

                default:
                    unexpected = token.getName();
                    StringUtils.warn("Tag or attribute with name '{0}' is unexpected.", unexpected);
                    context.skipElement();
                    break;
            }
        }

        // Captured before readContent changes context.state.current; the field nodes below are
        // inserted relative to this earlier item.
        ContentItem item = context.state.current;

        readContent(context);
        ContentItem current = context.state.current;

        ElementBase element;
        Class<ElementBase> rhsType = ElementBase.class;
        element = rhsType.isInstance(current) ? (ElementBase) current : null;

        if (element != null) {
            int rhsKey = 898;

            element.setProperty(rhsKey, HyperlinkFactory.create(name, bookmark));

            // The hyperlink property is always set, while target and tooltip are set only when
            // StringUtils.hasText accepts them.
            if (StringUtils.hasText(target)) {
                element.setProperty(4120, target);
            }

            if (StringUtils.hasText(tooltip)) {
                element.setProperty(909, tooltip);
            }
        } else {
            // Each node is inserted relative to the one before it: the FieldBlock relative to
            // item, the TextSpan holding the link's code relative to the FieldBlock, and the
            // GroupNode relative to the TextSpan. A FlagNode is appended last.
            FieldBlock vn = new FieldBlock(context.getDocument(), new ChartProperties(), 88);

            context.insertNode(context.state, vn, item, true);

            HyperlinkParts u = new HyperlinkParts(name, bookmark, tooltip, target, "", false);

            TextSpan t =
                    new TextSpan(context.getDocument(),
                            u.toCode());
            context.insertNode(context.state, t, vn, true);

            GroupNode gn = new GroupNode(context.getDocument(), new ChartProperties(), 88);

            context.insertNode(context.state, gn, t, true);

            context.appendNode(new FlagNode(context.getDocument(), new ChartProperties(), 88, true));
        }
    }
}
