/*
 * Walks a field range with a node cursor and builds plain text by escaping each node's text into
 * one shared buffer. When options are restricted or the node is an index-type BaseNode4, node
 * types 22 to 24 raise or lower a skip depth or clear the buffer, and text is dropped while the
 * depth is positive. Block nodes add their content text unless they have a last child or are
 * decorated; other nodes add their own text subject to allowTail. handleNode emits the same block
 * text for event 4 into the same buffer.
 */
package document.model;

import app.io.StringEscaper;

public final class TextExtractor extends NodeCursor
{
    public StringBuilder text;
    /**
     * Count of currently open nested parts; text is skipped while it is positive.
     */
    public int _skipDepth;
    public AxisFlags _options;

    public TextExtractor(FieldRange items, boolean reverse) { super(items, reverse); }

    public static String extractText(FieldRange range, AxisFlags options)
    {
        final TextExtractor ex = new TextExtractor(range, false);
        ex.text = new StringBuilder();
        ex._options = options;

        while (true)
        {
            // Passes false to advance when on a DocumentInfo; once advance fails, the buffer is
            // returned.
            boolean ok = ex.advance(!(ex.current() instanceof DocumentInfo), true);
            final StringBuilder buffer = ex.text;
            if (!ok)
                return buffer.toString();

            if (ex._options.restricted || (ex.current() instanceof BaseNode4 node && FieldUtils.isIndexType(node.level)))
            {
                // node types 22..24 open or close a nested part whose text is dropped
                boolean closes;
                switch (ex.current().getNodeType())
                {
                    case 22 ->
                    {
                        ex._skipDepth++;
                        closes = false;
                    }
                    // A group closes unless it is a plain text run.
                    case 23 -> closes = !FieldUtils.isPlainTextRun((GroupNode) ex.current());
                    case 24 ->
                    {
                        final FlagNode flag = (FlagNode) ex.current();
                        // A flag closes when it is not flipped, or when it is flipped but is a
                        // plain text run.
                        closes = !flag.flipped || FieldUtils.isPlainTextRun(flag);
                    }
                    default -> closes = false;
                }

                // A closing node with no open part clears everything collected so far, so only
                // later text survives; otherwise it closes one level.
                if (closes)
                {
                    if (ex._skipDepth > 0)
                        ex._skipDepth--;
                    else
                        buffer.setLength(0);
                }
            }

            // DocumentInfo nodes and nodes inside skipped parts add nothing.
            if (ex.current() instanceof DocumentInfo || ex._skipDepth > 0)
                continue;

            switch (ex.current().getNodeType())
            {
                // In the same mode that tracks them, the marker types themselves add no text.
                case 22, 23, 24 -> {
                    if (ex._options.restricted || (ex.current() instanceof BaseNode4 && FieldUtils.isIndexType(((BaseNode4) ex.current()).level)))
                        continue;
                }
            }

            if (ex.current().isBlockNode())
            {
                final ParentNode block = (ParentNode) ex.current();
                if (!block.hasLastChild() && !ex.isDecorated(block))
                    StringEscaper.escapeInto(block.getContentText(), buffer);
            }
            else
            {
                final ContainerNode container = (ex.current() instanceof ContainerNode) ? (ContainerNode) ex.current() : null;
                // allowTail lets containers with a last child still add their text.
                if (ex._options.allowTail || (container == null || !container.hasLastChild()))
                    StringEscaper.escapeInto(ex.current().getText(), buffer);
            }
        }
    }

    // event 4 emits the content text of the current block node
    @Override public final void handleNode(int value)
    {
        // Casts to ParentNode, so event 4 must arrive only on block nodes.
        if (value == 4 && !isDecorated(current()))
            StringEscaper.escapeInto(((ParentNode) current()).getContentText(), text);
    }

    /**
     * True only for a type 8 node that is the next leaf block of the current inline traversal node
     * and is one of the listed hosts. The casts assume type 8 is a ContainerNode.
     */
    public final boolean isDecorated(ContentItem curNode)
    {
        // Compares against the traversal context's current node, not this cursor's.
        final ContentItem next = TraversalContext.current.current;

        return
                curNode.getNodeType() == 8 &&
                LayoutUtils.isInlineType(next.getNodeType()) &&
                next.getNextLeafBlock() == curNode && (
                    ((ContainerNode) curNode).isRunHost() ||
                    ((ContainerNode) curNode).isSectionHost() ||
                    ((ContainerNode) curNode).isGroupHost() ||
                    ((ContainerNode) curNode).isTextBoxHost() ||
                    ((ContainerNode) curNode).isFieldHost() ||
                    ((ContainerNode) curNode).isWrappedInFrame() ||
                    ((ContainerNode) curNode).isTableHost()
                );
    }
}
