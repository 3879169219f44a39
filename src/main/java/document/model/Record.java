package document.model;

import app.io.Bits;
import app.io.BlockUtil;
import app.io.RawSource;
import app.io.StringEscaper;
import app.io.StringUtils;

/**
 * A result item for a paragraph node with the content between a start and an end node.
 * The range is computed on demand when first accessed.
 */
@SuppressWarnings("unchecked")
public abstract class Record implements ResultItem, Cloneable
{
    public static final int[] PAIR_IDS = new int[] { 30, 40 };

    public ContentItem startNode;
    public ContentItem endNode;
    public ShapeNode2 node;
    public int pageNum;
    public boolean rangeComputed;
    public Box range;

    /**
     * Gets whether the record is complete.
     */
    @Override
    public final boolean isComplete()
    {
        return true;
    }

    /**
     * Gets a value indicating whether this object represents a collapsed object.
     */
    @Override
    public final boolean isCollapsed()
    {
        return false;
    }

    /**
     * Gets the node that represents this object in the document tree.
     */
    @Override
    public final ShapeNode2 getNode()
    {
        return this.node;
    }

    /**
     * Gets the text of the result item.
     */
    @Override
    public final String getText()
    {
        int isHidden = (Integer) node.lookupAttribute(1280, 1);
        if (isHidden == 9)
        {
            return null;
        }

        // Create a result string builder
        StringBuilder resultBuilder = new StringBuilder();

        Box range = (getRange() != null) ? getRange() : Box.EMPTY;

        // Get the text only within the computed range
        AxisFlags options = new AxisFlags();
        options.includeHidden = false;
        options.skipFieldCodes = true;
        String sectionText = StringUtils.normalize(TextExtractor.extractText(range, options), StringUtils.TRIM_CHARS);
        sectionText = sectionText.replace((char)0x0B, ' ');

        if (node.hasRightBorder())
        {
            String bulletText = BlockUtil.getText(node.getStyleHolder().source);
            StringEscaper.appendEscaped(bulletText, resultBuilder);
        }

        // Put a separator between the leading text and the range text
        if (node.hasRightBorder() && !StringUtils.isBlank(sectionText))
        {
            switch (node.getRenderContext().getLayout().getAlignment())
            {
                case 0:
                    StringEscaper.appendEscaped(StyleKey.DEFAULT, resultBuilder);
                    break;

                case 1:
                case 2:
                    resultBuilder.append(' ');
                    break;

                default:
                    throw new IllegalArgumentException();
            }
        }

        // Escape the text itself
        StringEscaper.appendEscaped(sectionText, resultBuilder);

        return resultBuilder.toString();
    }

    /**
     * Gets a value indicating whether the result item is invisible.
     */
    @Override
    public final boolean isHidden()
    {
        return false;
    }

    /**
     * Not supported.
     */
    @Override
    public final int findRange(String features)
    {
        throw new IllegalStateException();
    }

    /**
     * Builds a new paragraph holding the leading text and the separator.
     */
    @Override
    public final Box getRangeText()
    {
        if (!node.hasRightBorder())
        {
            return null;
        }

        // Create a range start marker
        TextSpan rangeStart = new TextSpan(
            node.getMainDocument(),
            StringUtils.normalize(BlockUtil.getText(node.getStyleHolder().source), StringUtils.TRIM_CHARS),
            createSeparator());

        // Create a range container with the paragraph's style
        ShapeNode2 taggedRange = new ShapeNode2(node.getMainDocument());
        taggedRange.getLayoutInfo().applyStyle(node.getStyleFor(1));
        taggedRange.appendChild(rangeStart);

        // Create a range end marker
        String separatorText;
        switch (node.getRenderContext().getLayout().getAlignment())
        {
            case 0:
                separatorText = StyleKey.DEFAULT;
                break;

            case 1:
            case 2:
                separatorText = StyleKey.ALTERNATE;
                break;

            default:
                throw new IllegalArgumentException();
        }

        TextSpan rangeEnd = new TextSpan(node.getMainDocument(), separatorText, createSeparator());
        taggedRange.appendChild(rangeEnd);
        return new Box(rangeStart, rangeEnd);
    }

    /**
     * Gets the stored page number.
     */
    @Override
    public final int getPage()
    {
        return pageNum;
    }

    /**
     * Returns the range of this result item, computing it on first call.
     *
     * @return the range, or null if none could be found
     */
    public final Box getRange()
    {
        if (!rangeComputed)
        {
            rangeComputed = true;

            // Find the start and end nodes of the range
            ContentItem startBoundary = findBoundary(1, startNode, endNode);
            ContentItem endBoundary = findBoundary(-1, endNode, startNode);

            if (startBoundary != null && endBoundary != null)
            {
                range = new Box(startBoundary, endBoundary);
            }
            else
            {
                // Otherwise fall back to the paragraph node itself
                ShapeNode2 paragraph = node;
                boolean definesRange = paragraph.hasRightBorder() &&
                    !paragraph.getFormatInfo().isEmpty() &&
                    (paragraph.getNextSibling() != null ||
                        !paragraph.getFirstChild2().isFirstChild());
                if (definesRange)
                {
                    range = new Box(paragraph, paragraph);
                }
            }
        }

        return range;
    }

    /**
     * Walks the nodes from the start node in the given direction until the limit node
     * and returns the first node that can serve as a range boundary.
     *
     * @param step the direction to walk (1 for forward, -1 for backward)
     * @param start the starting node for the search
     * @param limit the last node to inspect
     * @return the boundary node found, or null if none found
     */
    public static ContentItem findBoundary(int step, ContentItem start, ContentItem limit)
    {
        ContentItem node = start;
        boolean stop = false;
        int nestingLevel = 0;

        while (node != null && !stop)
        {
            switch (node.getNodeType())
            {
                case 17:
                    if (((GroupShapeNode)node).isSectionEnd())
                    {
                        return node;
                    }
                    break;
                case 18:
                    if (((BlockNode)node).isSectionEnd())
                    {
                        return node;
                    }
                    break;
                case 21:
                    // Return a text node that contains anything but white space
                    if (nestingLevel == 0)
                    {
                        TextSpan textNode = (TextSpan)node;
                        if (!textNode.isEmpty())
                        {
                            String text = textNode.text;
                            int endIndex;
                            int index;
                            if (step == -1)
                            {
                                index = text.length() - 1;
                                endIndex = -1;
                            }
                            else if (step == 1)
                            {
                                endIndex = text.length();
                                index = 0;
                            }
                            else
                            {
                                throw new IllegalArgumentException("step");
                            }

                            // Find the index of the first non-whitespace character
                            boolean found = false;
                            for (; index != endIndex; index += step)
                            {
                                char ch = text.charAt(index);
                                found = !Bits.isWhitespace(ch) && ch != '\f' && ch != '\u000e';
                                if (found)
                                {
                                    break;
                                }
                            }

                            if (!found)
                            {
                                index = -1;
                            }

                            if (index != -1)
                            {
                                if (step == 1)
                                {
                                    textNode.detachPrefix(index);
                                    return textNode;
                                }

                                textNode.detachSuffix(index + 1);
                                return textNode;
                            }
                        }
                    }

                    break;
                case 22:
                    if (step == 1)
                    {
                        FieldBlock field = (FieldBlock)node;
                        if (nestingLevel == 0 && LayoutHelper.isSpecialCode(field.code) && !field.isEmpty())
                        {
                            return node;
                        }
                    }

                    ++nestingLevel;
                    break;
                case 23:
                    // One nesting level less
                    --nestingLevel;
                    break;
                case 24:
                {
                    FlagNode flagNode = (FlagNode)node;
                    if (!flagNode.flipped)
                    {
                        if (step == -1 && nestingLevel == 0 &&
                            LayoutHelper.isSpecialCode(flagNode.code) && !flagNode.isEmpty())
                        {
                            return node;
                        }
                        --nestingLevel;
                    }

                    break;
                }
                case 35:
                    return node;
                default:
                    break;
            }

            stop = (node == limit);
            // Walk to the next node in the requested direction
            node = step == 1 ? node.getNextNode() : node.getPreviousNode();
        }

        return null;
    }

    /**
     * Page numbers are not supported for this result item.
     */
    @Override
    public final int getPageNumber()
    {
        throw new IllegalStateException();
    }

    /**
     * Surrounds the range of this item with a start and an end marker of the given name.
     *
     * @param name identifies the range
     */
    @Override
    public final Box createBookmark(String name)
    {
        // Get the range to mark
        Box range = getRange();
        if (range == null)
        {
            return null;
        }

        NamedElement rangeStart = new NamedElement(node.getMainDocument(), name, 0);
        NodeMarker2 rangeEnd = new NodeMarker2(node.getMainDocument(), name);

        // Insert the markers next to the outermost ancestors below a node of type 8
        if (range.start.node.getNodeType() != 8)
        {
            // Move the range start
            ContentItem startNode = range.start.node;
            while (startNode.getParentNode().getNodeType() != 8)
            {
                startNode = startNode.getParentNode();
            }

            startNode.getParentNode().insertChild(rangeStart, startNode, false);

            // Move the range end
            ContentItem endNode = range.end.node;
            while (endNode.getParentNode().getNodeType() != 8)
            {
                endNode = endNode.getParentNode();
            }

            endNode.getParentNode().insertChild(rangeEnd, endNode, true);
        }
        else
        {
            // Otherwise append the marks to the node
            ((ShapeNode2)range.start.node).appendChild(rangeStart);
            ((ShapeNode2)range.start.node).appendChild(rangeEnd);
        }

        return Anchor.create(rangeStart, rangeEnd);
    }


    /**
     * Creates a copy of the paragraph's character properties with the
     * entries listed in {@link #PAIR_IDS} cleared.
     *
     * @return the separator style
     */
    public final ChartProperties createSeparator()
    {
        ChartProperties separator = (ChartProperties)node.getStyleHolder().getProps(8, true).copy();
        for (int id : PAIR_IDS)
        {
            separator.clearBorder(id);
        }

        return separator;
    }

    public final String name;

    public Record(String name) {
        this.name = name;
    }

    public static Record read(RecordStream stream) {

        // The name comes before the type in the stream, so the two reads must stay in this order.
        String name = stream.readStringOrDefault(62);
        // The mask makes the 16-bit type unsigned, 0 to 65535.
        int type = ((RawSource) stream.context).readInt16() & 0xFFFF;
        Record xRec = null;

        switch (type) {
            case 14: {
                xRec = new VbaIdRecord(name);
                break;
            }
            case 13: {
                xRec = new StringRecord(name);
                break;
            }
            case 47: {
                xRec = new DocumentCryptRecord(name);
                break;
            }
            case 51: {
                xRec = new NamedRef(name);
                break;
            }
            // Any type other than 13, 14, 47 or 51 throws before anything more is read.
            default: {
                String message = StringUtils.format("Unexpected VBA reference type: {0}", Integer.valueOf(type));
                throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: " + message);
            }
        }

        // The subclass reads its own fields only after the name and type have been read.
        xRec.load(stream);
        return xRec;
    }

    /**
     * Object.clone gives a shallow copy, so referenced fields such as name are shared.
     */
    public final Record copy() {
        Object ret = null;
        try {
            ret = clone();
        } catch (CloneNotSupportedException ex) {
            IllegalStateException error = new IllegalStateException(ex);
            throw error;
        }
        return (Record) ret;
    }

    public abstract int getType();

    public abstract void load(RecordStream stream);

    public abstract void write(RecordStream stream);
}
