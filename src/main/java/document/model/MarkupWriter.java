/*
 * Converts a document to Markdown as a visitor, using three stacks: open tables (blockStack), open
 * fields (tokenStack) and open blocks (contextStack). Each block start creates a BlockRenderer
 * that collects prefixes and text. At block end, any open fields are flushed into that block, and
 * the block is then added to the current table's rows, stored for the open footnote, or rendered
 * straight to output. Fields push a TokenState at their run node, reset it at the separator and
 * pop it at the flag node. Footnote fields write a [^n] anchor, and their collected blocks are
 * written as "[^n]: " entries at document end.
 */
package document.model;

import app.io.ListUtil;
import app.io.NodeStack;
import app.io.ResourceStream;
import app.io.StringUtils;
import app.io.TextUtil;
import java.util.ArrayList;
import java.util.Iterator;

/**
 Writes the document in Markdown format.
 */
public final class MarkupWriter extends OutputWriter
{
    /**
     * Joins three parts; for example, "[^", 2 and "]" give "[^2]".
     */
    private static final String ANCHOR_FORMAT = "{0}{1}{2}";
    private static final String CITATION_OPENER = "[^";
    private static final String RULER = "-----";

    /**
     Open tables.
     */
    public NodeStack blockStack;
    /**
     Open fields.
     */
    public NodeStack tokenStack;
    /**
     Open blocks.
     */
    public NodeStack contextStack;

    /**
     The block that was written last.
     */
    public BlockRenderer lastContext;

    /**
     @return The innermost open field, or <code>null</code>.
     */
    public final TokenState currentToken()
    {
        NodeStack a = this.tokenStack;
        return a.size() > 0 ? (TokenState) a.peek() : null;
    }

    /**
     @return The innermost open block, or <code>null</code>.
     */
    public final BlockRenderer currentContext()
    {
        NodeStack a = this.contextStack;
        return a.size() > 0 ? (BlockRenderer) a.peek() : null;
    }

    /**
     @return The innermost open table, or <code>null</code>.
     */
    public final TableWriter currentBlock()
    {
        // Like the other two accessors, this returns null on an empty stack. Table callbacks such
        // as visitRowStart use the result without checking, so they require an open table.
        NodeStack a = this.blockStack;
        return a.size() > 0 ? (TableWriter) a.peek() : null;
    }

    public DocumentConverter listState;

    /**
     @return The list state, created on first use.
     */
    public final DocumentConverter getListState()
    {
        if (listState == null)
        {
            // cursor holds one block list per footnote, in order of appearance. target is the list
            // of the footnote now being collected, and source is that footnote's field, or null
            // outside one.
            DocumentConverter converter = new DocumentConverter(0);
            converter.cursor = new ArrayList<>();
            listState = converter;
        }
        return listState;
    }

    public ContentContext hyperlinkState;

    /**
     @return The hyperlink state, created on first use.
     */
    public final ContentContext getHyperlink()
    {
        if (hyperlinkState == null)
        {
            // Created once with this writer's base name and options, then reused by visitBlockNode
            // and visitGroupShape for each image link.
            String baseName = this.baseName;
            WriterOptions options = (WriterOptions) this.options;
            ContentContext context = new ContentContext(8, false);
            context.baseName = baseName;
            context.options = options;
            hyperlinkState = context;
        }
        return hyperlinkState;
    }

    public boolean suppressText;

    @Override
    public int visitRunNode(RunNode node)
    {
        // Field type 88 gets a SpecialToken; every other field type gets a plain TokenState. Text
        // that follows goes to this token until its flag node pops it.
        TokenState storedState = node.fieldType != 88
            ? new TokenState(node)
            : new SpecialToken(node);
        tokenStack.push(storedState);
        return 0;
    }

    /**
     Writes the start of a table row.
     */
    @Override
    public int visitRowStart(NodeWrapper row)
    {
        TableWriter block = currentBlock();
        // Records the row so that a table nested in this row can pad it and write its separator,
        // then writes the row's leading pipe.
        block.firstRow = row;
        block.writer.output.append('|');
        return 0;
    }

    /**
     Closes the table and continues the enclosing one, if any.
     */
    @Override
    public void visitTableEnd(TableNode table)
    {
        // Closes the inner table. If an outer table is still open, a new line and cellCount + 1
        // pipes are written for the row the nested table interrupted (set in visitTableStart); for
        // example, 3 cells give "||||".
        blockStack.pop();
        if (blockStack.size() > 0)
        {
            TableWriter tableWriter = currentBlock();
            Visitor writer = tableWriter.writer;
            TextUtil.append(tableWriter.nextLine(), writer.output);

            TextUtil.appendRepeated('|', tableWriter.currentRow.getCellCount() + 1, writer.output);
            tableWriter.flushParagraphs();
        }
    }

    /**
     Writes the end of a table cell.
     */
    @Override
    public void visitComputedNodeEnd(ComputedNode cell)
    {
        TableWriter tableWriter = currentBlock();
        Visitor visitor = tableWriter.writer;
        StringBuilder a = visitor.output;
        // Writes the cell's closing pipe and a new line. When the ending node is the writer's
        // current node, a row separator line follows.
        a.append('|');
        TextUtil.append(tableWriter.nextLine(), visitor.output);
        if (cell == tableWriter.getCurrentNode())
        {
            tableWriter.writeRowSeparator(cell);
            TextUtil.append(tableWriter.nextLine(), visitor.output);
        }
    }

    /**
     Starts a table. A table inside another table first completes the row of the
     enclosing table.
     */
    @Override
    public int visitTableStart(TableNode table)
    {
        TableWriter block;
        if (blockStack.size() > 0)
        {
            // A nested table first flushes the outer table's paragraphs so they land before the
            // inner table's text.
            block = currentBlock();
            block.flushParagraphs();
            OutputWriter a = block.writer;
            StringBuilder f = a.output;

            {
                // Pad the current row up to the column count.
                int columnCount = block.getCurrentNode().getColumns().getCount();
                // Uses the recorded row, or the node's first row if none is recorded. Example: 4
                // columns and a row of 2 cells produce 2 padding pipes.
                int currentCount = (block.firstRow != null
                    ? block.firstRow
                    : (NodeWrapper) block.getCurrentNode().getFirstRow()).getCellCount();
                TextUtil.appendRepeated('|', columnCount - currentCount, f);
                TextUtil.append(block.nextLine(), a.output);
            }

            // The row directly in the current node is followed by the separator line.
            if ((ComputedNode) (block.firstRow != null
                ? block.firstRow
                : (NodeWrapper) block.getCurrentNode().getFirstRow()).getTopAncestor() == block.getCurrentNode())
            {
                block.writeRowSeparator(block.getCurrentNode());
                TextUtil.append(block.nextLine(), a.output);
            }

            TextUtil.append(block.nextLine(), a.output);
            // Records the interrupted row so visitTableEnd can write its closing pipes.
            block.currentRow = block.firstRow != null
                ? block.firstRow
                : (NodeWrapper) block.getCurrentNode().getFirstRow();
            // The new writer for the nested table reuses the outer table's writer, so both tables
            // write into the same output.
            TableWriter outerTable = new TableWriter(table, block.writer);

            blockStack.push(outerTable);
        }
        else
        {
            TableWriter tableWriter = new TableWriter(table, this);

            blockStack.push(tableWriter);
            // Peeks the writer that was just pushed. Unless the table is the first child, a new
            // line is written before it.
            tableWriter = currentBlock();

            if (!tableWriter.context.isFirstChild())
            {
                TextUtil.append(tableWriter.nextLine(), tableWriter.writer.output);
            }
        }
        return 0;
    }

    @Override
    public void visitStyledNodeEnd(StyledNode node)
    {
        // When node.A1() holds, a line break from the options is appended to buffer before the
        // base class handles the end.
        if (node.A1())
        {
            StringBuilder a = buffer;
            TextUtil.append(((WriterOptions) options).lineBreak, a);
        }
        super.visitStyledNodeEnd(node);
    }

    @Override
    public void visitRowEnd(NodeWrapper node)
    {
        // Paragraphs collected during the row are flushed when the row ends.
        currentBlock().flushParagraphs();
    }

    @Override
    public int visitFlagNode(FlagNode node)
    {
        // Retrieve but keep the current context.
        TokenState theState = currentToken();
        // Requires an open field. The closing node is appended and the field's text is read before
        // the field is popped.
        theState.append(node);
        String closingTag = theState.getText();
        // Advance to the parent context.
        tokenStack.pop();
        // A nested field's text becomes part of its enclosing field. Only the outermost field
        // writes into the current block.
        if (tokenStack.size() > 0)
        {
            // Recursion case. The tag is appended to the parent buffer.
            TextUtil.append(closingTag, currentToken().buffer.getBuilder());
            return 0;
        }

        // Write the tag immediately.
        currentContext().appendText(closingTag, false);
        return 0;
    }

    @Override
    public int visitTabStop(GroupNode node)
    {
        // Marks the field as separated and appends the separator node, then rewinds the buffer
        // position to 0 and clears its parts so that later text starts a fresh result.
        TokenState theState = currentToken();
        theState.separated = true;
        theState.append(node);
        theState.buffer.position = 0;
        theState.buffer.parts.clear();
        return 0;
    }

    @Override
    public int visitGroupShape(GroupShapeNode group)
    {
        // A group shape is written as a Markdown image only when its link resolves; otherwise
        // nothing is written.
        if (getHyperlink().tryResolveLink(group))
        {
            String tag = getHyperlink().toMarkdownImage();
            currentContext().appendText(tag, true);
        }
        return 0;
    }

    @Override
    public int visitContainerNode(ContainerNode node)
    {
        // Clearing lastContext gives the next block no parent, so no separator is considered
        // before it.
        lastContext = null;
        return 0;
    }

    /**
     Flushes the open fields and writes or stores the finished block.
     */
    @Override
    public void visitShapeNodeEnd(ShapeNode2 o)
    {
        // Every open field gets a null append, has its current text written into the block and its
        // builder emptied. The fields stay on the stack, so a field that spans blocks writes its
        // part into each block.
        Iterator iterator = tokenStack.iterator();
        while (iterator.hasNext())
        {
            TokenState state = (TokenState) iterator.next();
            BlockRenderer a = currentContext();
            state.append(null);
            String tag = state.getText();
            state.buffer.getBuilder().setLength(0);
            a.appendText(tag, false);
        }
        currentContext().renderInline(null);

        // Placement order: an open table takes the block as a row first, then an open footnote
        // takes it. Otherwise the block is rendered to output and followed by a line break.
        // listState already exists here because visitShapeNodeStart calls getListState.
        if (blockStack.size() > 0)
        {
            TableWriter b = currentBlock();
            ListUtil.add(b.rows, currentContext());
        }
        else if (listState.source != null)
        {
            DocumentConverter context = getListState();
            ListUtil.add(context.target, currentContext());
        }
        else
        {
            currentContext().renderBlock();
            StringBuilder a = output;

            TextUtil.append(((WriterOptions) options).lineBreak, a);
        }
        // The finished block becomes lastContext, so the next block start uses it as the parent
        // for the separator decision.
        BlockRenderer temp = currentContext();
        if (temp != null)
        {
            lastContext = temp;
        }
        NodeStack b = this.contextStack;
        if (b.size() > 0)
        {
            b.pop();
        }
    }

    /**
     Starts a block and collects its prefixes.
     */
    @Override
    public int visitShapeNodeStart(ShapeNode2 o)
    {
        // insertPos, counter and endPos start at -1 as a "not set" value. counter counts quote
        // levels, so one quote entry brings it to 0.
        BlockRenderer self = new BlockRenderer();
        TextBuffer buffer = self.buffer = new TextBuffer();
        self.insertPos = -1;
        self.counter = -1;
        self.output = new StringBuilder();
        self.endPos = -1;
        self.node = o;
        self.renderer = this;
        self.parent = lastContext;
        self.inlineWriter = new InlineTextWriter(buffer, null);

        for (StyleEntry2 pair = o.getEntry(0); pair != null; pair = pair.getNext())
        {
            // Entries are read in order and dispatched on the kind that FieldFactory reports.
            // Kinds not listed in the switch are ignored.
            byte sprmId = FieldFactory.getKind(pair);
            switch (sprmId)
            {
            case 16:
                self.isSetext = true;
                break;
            case 22:
                self.indented = true;
                break;
            case 15:
                self.headingInfo = pair;
                break;
            case 17:
                {
                    // Consecutive quote entries produce ">>", and only the last gets a trailing
                    // space. Two entries give ">> ".
                    StringBuilder result = self.output.append('>');
                    if (FieldFactory.getKind(pair.getNext()) != 17)
                    {
                        result.append(' ');
                    }
                    self.counter++;
                    break;
                }
            case 24:
            case 25:
                {
                    // insertPos marks where the first list prefix starts in output. Later prefixes
                    // leave it unchanged.
                    if (self.getPendingLines().size() == 0)
                    {
                        self.insertPos = self.output.length();
                    }

                    TableCellStyle l = pair.style;
                    // The prefix is derived from the style's column span and bottom padding. Only
                    // non-empty prefixes are added to the pending lines.
                    String prefix = self.listNumberPrefix(l.getColumnSpan(),
                        l.getPaddingBottom());

                    TextUtil.append(prefix, self.output);
                    if (prefix.length() > 0)
                    {
                        ListUtil.add(self.getPendingLines(), prefix);
                    }
                    // The repeat count is taken from the first list entry that has a section, at
                    // the level index read from property 1110 of the entry.
                    if (self.pending == 0)
                    {
                        BodySection section = pair.getFont();
                        if (section != null)
                        {
                            int value = (Integer) pair.getPropertyOrDefault(1110);
                            self.pending = section.getLevels()
                                .getLevel(value).getRepeat();
                        }
                    }
                    break;
                }
            case 23:
                self.endMarker = pair;
                break;
            default:
                break;
            }
        }
        // If no entry set a repeat count, the node's own list level supplies it, when there is
        // one.
        if (self.pending == 0)
        {
            NumberingLevel level = o.getListLevel(false);
            if (level != null)
            {
                self.pending = level.getRepeat();
            }
        }
        // listItem is the open footnote field, if any. Blocks inside a footnote skip the separator
        // decision below.
        self.listItem = self.renderer.getListState().source;
        self.fillLinePrefixes();

        // Decide whether a separator goes before this block.
        BlockRenderer parent = self.parent;
        if (parent != null && self.listItem == null)
        {
            ShapeNode2 tableRow = self.node;
            ShapeNode2 prevRow = parent.node;

            // If any of these conditions holds, no separator is written. Otherwise a separator is
            // written unless the previous block is collapsed and this one is special, or both
            // blocks are collapsed and the list tests below decline it.
            boolean split = tableRow.getTopAncestor() instanceof NodeWrapper
                || prevRow.getTopAncestor() instanceof NodeWrapper
                || tableRow.hasOnlyTextChildren()
                || prevRow.hasOnlyTextChildren()
                || self.isHeading()
                || parent.isHeading()
                || (self.counter > parent.counter)
                || parent.isSpecial()
                || self.hasEndMarker()
                || parent.indented;

            if (!split)
            {
                if (prevRow.isCollapsed())
                {
                    if (!self.isSpecial())
                    {
                        if (tableRow.isCollapsed())
                        {
                            if (self.isOrdered() && parent.isOrdered())
                            {
                                // Index of the first non-space character, or -1.
                                int c1 = 0;
                                // c1 is the index of the first non-space character of this block,
                                // or -1 if there is none. For example, "  1." gives 2.
                                while (true)
                                {
                                    if (c1 >= self.getChars().length)
                                    {
                                        c1 = -1;
                                        break;
                                    }
                                    if (!StringUtils.isSpace(self.getChars()[c1]))
                                    {
                                        break;
                                    }
                                    c1++;
                                }
                                int c2 = -1;
                                for (int index = 0; index < parent.getChars().length; index++)
                                {
                                    if (!StringUtils.isSpace(parent.getChars()[index]))
                                    {
                                        c2 = index;
                                        break;
                                    }
                                }

                                // Example: this block "   1." gives c1 = 3 and the parent "1."
                                // gives c2 = 0. The deeper indent produces a separator unless
                                // pending is 1. Otherwise the block gets one only if it has no
                                // list marker and at least one line.
                                if ((c1 > c2) && self.pending != 1)
                                {
                                    self.appendText(HardFactory.SEPARATOR, true);
                                }
                                else if (!(self.hasListMarker()
                                    || self.countLines() == 0))
                                {
                                    self.appendText(HardFactory.SEPARATOR, true);
                                }
                            }
                            else if (!(self.hasListMarker()
                                || self.countLines() == 0))
                            {
                                self.appendText(HardFactory.SEPARATOR, true);
                            }
                        }
                        else
                        {
                            self.appendText(HardFactory.SEPARATOR, true);
                        }
                    }
                }
                else
                {
                    self.appendText(HardFactory.SEPARATOR, true);
                }
            }
        }
        // lastContext is set to the enclosing open block before this block is pushed, after
        // self.parent has already taken the previous value.
        BlockRenderer temp = currentContext();
        if (temp != null)
        {
            lastContext = temp;
        }
        contextStack.push(self);
        return 0;
    }

    @Override
    public int visitTextSpan(TextSpan span)
    {
        // While a field is open, text goes only into the field's buffer; the block receives it
        // when the field closes.
        if (tokenStack.size() > 0)
        {
            // Text inside an open field goes to the field.
            currentToken().addText(span);
        }
        else
        {
            BlockRenderer currentContext = currentContext();
            currentContext.renderInline(span);
            String out = Visitor.getRunText(span);

            FieldNode listNode = currentContext.listItem;

            if (listNode != null)
            {
                BlockRenderer parent = currentContext.parent;
                // Skip a first run that repeats the label of the current item.
                if ((parent == null || listNode != parent.listItem)
                    && span.isFirstChild()
                    && StringUtils.areEqual(out, currentContext.renderer.getListState().source.label))
                {
                    return 0;
                }
            }
            currentContext.appendText(out, true);
        }
        return 0;
    }

    @Override
    public int visitBlockNode(BlockNode image)
    {
        // An enabled horizontal rule writes "-----" and nothing else.
        if (image.getShapeFormat().getHorizontalRule() != null
            && image.getShapeFormat().getHorizontalRule()
            .isEnabled())
        {
            currentContext().appendText(RULER, true);
            return 0;
        }
        ContentContext state = getHyperlink();
        boolean success;
        // Without an image, nothing is written. Without a resource loader, unlinked data counts as
        // available. Linked data counts as available only when the owner is a Document and the
        // linked stream opens with a non-zero length; any exception makes it unavailable.
        if (!DocumentWriter.hasImage(image))
        {
            success = false;
        }
        else if (image.getDocument().resourceLoader == null)
        {
            // A linked image counts as available only when its data can be read.
            boolean available;
            if (image.getImageData() != null)
            {
                if (!image.getImageData().isLinked())
                {
                    available = true;
                }
                else
                {
                    Document2 owner = image.getDocument();
                    Document document = Document.class.isInstance(owner) ? (Document) owner : null;
                    if (document != null)
                    {
                        try
                        {
                            ResourceStream stream = DocumentUtils.openLinkedResource(document,
                                image.getImageData().getSourcePath());
                            try
                            {
                                available = stream.length() != 0L;
                            }
                            finally
                            {
                                // The stream is closed even if reading its length throws.
                                // Exceptions from opening, reading or closing all reach the catch
                                // below.
                                stream.close();
                            }
                        }
                        catch (Exception e)
                        {
                            available = false;
                        }
                    }
                    else
                    {
                        available = false;
                    }
                }
            }
            else
            {
                available = false;
            }
            if (!available)
            {
                // An unavailable image still sets success, so a Markdown image naming its source
                // path is written.
                state.imageName = image.getImageData().getSourcePath();
                state.shape = image;
                StringUtils.format("The image is not available: {0}.", state.imageName);
                success = true;
            }
            else
            {
                success = state.tryResolveLink(image);
            }
        }
        else
        {
            success = state.tryResolveLink(image);
        }
        if (success)
        {
            String a1 = getHyperlink().toMarkdownImage();
            currentContext().appendText(a1, true);
        }
        return 0;
    }

    @Override
    public int visitFieldNodeEnd(FieldNode trigger)
    {
        // Ending a footnote clears source, so later blocks go back to tables or output.
        getListState().source = null;
        return 0;
    }

    /**
     Starts collecting the blocks of a footnote and writes its anchor.
     */
    @Override
    public int visitFieldNodeStart(FieldNode field)
    {
        // A new block list is added to cursor before the anchor is numbered. The anchor number is
        // the cursor size, so the first footnote gets [^1].
        DocumentConverter current = getListState();
        current.target = new ArrayList<>(1);
        ListUtil.add(current.cursor, current.target);
        current.source = field;
        // The anchor is written into the current block, so a footnote field requires an open
        // block.
        BlockRenderer context = currentContext();
        context.renderInline(field);

        final String a = CITATION_OPENER;
        final int b = getListState().cursor.size();
        final String c = "]";
        String citation = StringUtils.format(ANCHOR_FORMAT, a, b, c);
        context.appendText(citation, false);

        return 0;
    }

    @Override
    public void visitDocumentEnd(Document document)
    {
        DocumentConverter current = getListState();
        // Write each item in the collection and its matching content.
        for (int a = 0; a < current.cursor
            .size(); a++)
        {
            // Each footnote starts on a new line. Index a gives "[^" + (a + 1) + "]: ", so a = 0
            // writes "[^1]: ", which matches the anchor written in visitFieldNodeStart.
            StringBuilder strBuilder = output;
            TextUtil.append(((WriterOptions) options).lineBreak, strBuilder);

            final String a1 = CITATION_OPENER;
            final int b = a + 1;
            final String close = "]";

            String out = StringUtils.format(ANCHOR_FORMAT, a1, b, close);

            out = StringUtils.format("{0}: ", out);
            strBuilder = output;
            TextUtil.append(out, strBuilder);

            ArrayList f = (ArrayList) current.cursor.get(a);
            for (int c2 = 0; c2 < f.size(); c2++)
            {
                BlockRenderer context = (BlockRenderer) f.get(c2);

                context.renderBlock();
                // Blocks of one footnote are separated by line breaks, with none after the last
                // block.
                if (c2 < f.size() - 1)
                {
                    strBuilder = output;
                    TextUtil.append(((WriterOptions) options).lineBreak, strBuilder);
                }
            }
        }
    }
}
