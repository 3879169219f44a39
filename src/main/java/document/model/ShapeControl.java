/*
 * Parses one RTF shape group into the shape element held in document. Control words set shape
 * properties directly, except the four bounds, which are kept in fields until the group ends. A
 * nested shape-instance group gets one lazily created ShapeInstanceHandler, whose collected
 * extents finishElement applies as flags, position, size, line and fill. A shape-text element
 * turns inShapeText on in beginElement and off in finishElement.
 */
package document.model;

import app.io.Bits;
import app.io.ListUtil;
import app.io.NameIndex;
import app.io.NameRegistry;
import app.io.StringUtils;

// ────────────────────────────────────────────────────────────────
// Handles shape control words such as \shpleft, \shpz and \shpwr.
// ────────────────────────────────────────────────────────────────
public final class ShapeControl extends RtfStateHandler
{
    public static final NameIndex shapeKeywords = new NameIndex(new String[] {
            "\\shplid",
            "\\shpleft",
            "\\shpright",
            "\\shptop",
            "\\shpbottom",
            "\\shpbxcolumn",
            "\\shpbxmargin",
            "\\shpbxpage",
            "\\shpbxignore",
            "\\shpbymargin",
            "\\shpbypara",
            "\\shpbypage",
            "\\shpbyignore",
            "\\shpz",
            "\\shpfblwtxt",
            "\\shpwr",
            "\\shpwrk",
            "\\shplockanchor",
            "\\defshp"
    });

    /**
     * Shape element that control words and the group's end write to. Once it is closed, \shplid is
     * not applied and shape text no longer routes control words to the base handler.
     */
    public final ElementBase document;
    /**
     * When true, finishing the shape group can also pop the builder's current container and flush
     * deferred content.
     */
    public final boolean anchored;
    /**
     * Set by the four bound control words and 0 until read; finishElement draws a box from them
     * only if the shape reports bounds.
     */
    public int left;
    public int top;
    public int right;
    public int bottom;
    public boolean inShapeText;
    /**
     * Created by the first 0x5C child and reused for later ones; it stays null if none occurs, and
     * finishElement then skips its whole block.
     */
    public ShapeInstanceHandler builder;

    public ShapeControl(ParseContext context, ElementBase doc, boolean anchored)
    {
        super(context);
        this.document = doc;
        this.anchored = anchored;
        left = top = right = bottom = 0;
    }

    @Override
    public final void handleStartElement(AttributeEvent event)
    {
        // Inside shape text of an open shape, control words belong to the text and go to the base
        // class.
        if (inShapeText && !document.isClosed())
        {
            super.handleStartElement(event);
            return;
        }

        String name = event.readText();
        int index = shapeKeywords.indexOf(name);
        switch (index)
        {
            // \shplid
            case 0:
                if (!document.isClosed())
                    document.setShapeId(event.readInt());
                return;

            // Bounds
            case 1:
                left = event.readInt();
                return;
            case 2:
                right = event.readInt();
                return;
            case 3:
                top = event.readInt();
                return;
            case 4:
                bottom = event.readInt();
                return;

            // Horizontal frame alignment
            case 5: // \shpbxcolumn
                document.properties.set(912, 2);
                return;
            case 6: // \shpbxmargin
                document.properties.set(912, 0);
                return;
            case 7: // \shpbxpage
                document.properties.set(912, 1);
                return;
            case 8: // \shpbxignore
                document.properties.remove(912);
                return;

            // Vertical frame alignment
            case 9: // \shpbymargin
                document.properties.set(914, 0);
                return;
            case 10: // \shpbypara
                document.properties.set(914, 2);
                return;
            case 11: // \shpbypage
                document.properties.set(914, 1);
                return;
            case 12: // \shpbyignore
                document.properties.remove(914);
                return;

            // Z-order
            case 13: // \shpz
                document.setZOrder(event.readInt());
                return;

            // Ignored
            case 14: // \shpfblwtxt
            case 18: // \defshp
                // These two are consumed with no effect instead of being passed to the base
                // handler.
                break;

            // Wrap type
            case 15: // \shpwr
                // The wrap type is replaced only when it is already nonzero; a zero wrap type
                // stays 0 and the parameter is not read.
                if (document.getWrapType() != 0)
                    document.setWrapType(event.readInt());
                return;

            // Wrap side
            case 16: // \shpwrk
                document.setProperty(4098, event.readInt());
                return;

            // Lock anchor
            case 17: // \shplockanchor
                document.setProperty(4099, Boolean.TRUE);
                return;

            default:
                // Unknown words are tried as X position keywords, shape table first and then
                // document table, and only then as Y position keywords; a word found in none of
                // them is ignored.
                name = event.readText();
                index = ShapePositionKeywords.shapeXKeywords.lookup(name);
                if (NameRegistry.isNoEntry(index))
                    index = ShapePositionKeywords.docXKeywords.lookup(name);
                if (index != Integer.MIN_VALUE)
                {
                    document.setXPosition(index);
                    return;
                }

                name = event.readText();
                index = ShapePositionKeywords.shapeYKeywords.lookup(name);
                if (NameRegistry.isNoEntry(index))
                    index = ShapePositionKeywords.docYKeywords.lookup(name);
                if (index != Integer.MIN_VALUE)
                {
                    document.setYPosition(index);
                    return;
                }
                break;
        }
    }

    @Override
    public final void handleText(AttributeEvent event)
    {
        int nodeType = currentElement().node.getType();
        // Text in a shape-text element is dropped when the shape has a picture; all other text
        // goes to the base handler.
        if (nodeType != 0x63 || document.getPicture() == null)
            super.handleText(event);
    }

    @Override
    public final void finishElement()
    {
        int nodeType = currentElement().node.getType();
        if (nodeType == 0x59 ||
                nodeType == 0x5A ||
                nodeType == 0x68)
        {
            if (document.hasBounds())
                Segment.drawBox(document, left, right, top, bottom);

            if (builder != null)
            {
                // flags combines the instance's absolute axes: 3 for both, 1 for X only, 2 for Y
                // only and 0 for neither.
                int flags = 0;
                boolean x = builder.absoluteX;
                boolean y = builder.absoluteY;

                if (x && y)
                    flags = 3;
                else if (x)
                    flags = 1;
                else if (y)
                    flags = 2;

                builder.owner.properties.set(4096, flags);

                if (document.hasPosition())
                {
                    // Left comes from the low 32 bits and top from the high 32 bits of the paired
                    // minimum point.
                    long position = ListUtil.pair(builder.minX, builder.minY);
                    document.setLeft((int)position);
                    document.setTop((int)(position >> 32));

                    // Size packs width and height from the extents; for example, X from 100 to 400
                    // and Y from 50 to 250 gives 300 by 200.
                    long size = Bits.pack(
                            builder.maxX - builder.minX,
                            builder.maxY - builder.minY);

                    document.setSize(size);
                }

                // Without bounds, the shape becomes a line from the start point by its deltas; for
                // example, start (10, 20) and end (50, 80) give deltas 40 and 60.
                if (!document.hasBounds())
                    Segment.drawLine(document, builder.startX, builder.startY,
                            builder.endX - builder.startX,
                            builder.endY - builder.startY);

                if (StringUtils.isNotEmpty(builder.fillValue))
                {
                    if (builder.fillKind != 0)
                        document.properties.set(4104, builder.fillValue);
                    else
                        document.properties.set(4103, builder.fillValue);
                }

                ModelUtils.applyDefaultTableTemplate(document.properties);

                // Property 1983 is read as a Boolean after the table template is applied. When it
                // is true, 1980 is set only if absent, so an existing value is kept.
                Object tableShape = document.getProperty(1983);
                if ((Boolean)tableShape)
                    if (!document.properties.has(1980))
                        document.setProperty(1980, Boolean.TRUE);
            }

            // 104 equals 0x68, so a closed shape ending on that element type skips this. Otherwise
            // an anchored, visible shape that isn't the document's current shape has its container
            // popped and deferred content flushed.
            if ((!document.isClosed() || currentElement().node.getType() != 104) &&
                    anchored &&
                    document != context.document.currentShape &&
                    !document.isHidden())
            {
                DocumentBuilder docBuilder = context.builder;

                docBuilder.currentContainer();
                docBuilder.popContainer();
                docBuilder.flushDeferred();
            }

            return;
        }

        if (nodeType == 0x63)
        {
            context.builder.flushBlock();
            inShapeText = false;
            return;
        }

        super.finishElement();
    }

    @Override
    public final ElementResult createChildHandler(ElementNode node)
    {
        int type = node.getType();
        switch (type)
        {
            case 0x5B:
                return this;

            case 0x5C:
                // Every 0x5C child in this group shares one ShapeInstanceHandler owned by this
                // shape.
                if (builder == null)
                {
                    builder = new ShapeInstanceHandler(context, 0);
                    builder.owner = document;
                }
                return builder;

            case 0x63:
                return this;

            case 0x6A:
                // Shape types other than 0xCA get a body handler bound to the shape, which must be
                // a BlockNode, with its own child handler; type 0xCA gets a default
                // ShapeBodyHandler.
                if (document.getShapeType() != 0xCA)
                {
                    BlockNode shape = (BlockNode)document;
                    ShapeBodyHandler handler = new ShapeBodyHandler(context, 0);
                    handler.shape = shape;
                    handler.nested = false;
                    handler.childHandler = new ShapeBodyChildHandler(context, handler);
                    return handler;
                }

                return new ShapeBodyHandler(context);

            default:
                return super.createChildHandler(node);
        }
    }

    @Override
    public final void beginElement(AttributeEvent event)
    {
        // This runs for every element type before dispatch, marking the shape with property 945
        // while the context is suppressed.
        if (context.suppressed)
            document.setProperty(945, Boolean.TRUE);

        int type = currentElement().node.getType();
        if (type != 0x63)
        {
            super.beginElement(event);
            return;
        }

        // Runs pending from before the shape text are flushed and the group handler is reset
        // before text mode starts.
        context.builder.context.pendingRuns.flush();
        ((GroupHandler)frame.handler).reset();

        inShapeText = true;
        if (!document.properties.has(4155))
            document.setFlag(1);
    }
}
