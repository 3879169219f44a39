/*
 * Serializes a document tree to RTF by acting as a visitor. beginWrite builds an RtfContext whose
 * single RtfBuilder is shared by every format, field, shape and style writer, points that builder
 * at an in-memory body stream and starts the traversal; the visit methods then write control words
 * for the nodes they receive. Comments, footnotes and shapes with text push the current TableState
 * on stateStack and restore it at their end. Bookmark, comment-range and editable-range markers
 * that getPlacement() does not report as 6 wait in pendingNodes until flushPending writes them,
 * and fields are tracked on fieldStack between their start and end. Only visitDocumentEnd writes
 * the header tables, document info and settings to the final story, then copies the buffered body
 * and appends the theme, latent style and data store groups.
 */
package document.model;

import app.io.BinaryWriter;
import app.io.CompoundFile;
import app.io.DataStoreSettings;
import app.io.Guid;
import app.io.IntObjectMap;
import app.io.IntStack;
import app.io.IntStringMap;
import app.io.LabelText;
import app.io.ListUtil;
import app.io.MapIterator;
import app.io.MapUtil;
import app.io.NamespaceMap;
import app.io.NodeStack;
import app.io.NumberParser;
import app.io.PackageBase;
import app.io.PackageNormalizer;
import app.io.RgbColor;
import app.io.SortedIntMap;
import app.io.Storage;
import app.io.Story;
import app.io.StreamReader;
import app.io.StringEscaper;
import app.io.StringUtil;
import app.io.TableWidth;
import app.io.TextEncoding;
import app.io.ValueConverter;
import app.io.ZipPackage;
import collections.EntryCursor;
import drawing.ShapeWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Serves as the WriterCallback through beginWrite; the public fields below are per-write state
 * that beginWrite assigns before the traversal starts, except fieldCollector, which is built on
 * first use.
 */
public final class RtfDocumentWriter extends DocumentVisitor implements WriterCallback
{
    /**
     * Shared with every writer created in beginWrite; its writer field is the RtfBuilder that all
     * output goes through, and its part field gives access to the document being written.
     */
    public RtfContext context;
    /**
     * In-memory buffer that receives the body during traversal; visitDocumentEnd copies it into
     * story only after the header has been written there.
     */
    public StreamReader stream;
    /**
     * Final destination, taken from the write context's output in beginWrite; visitDocumentEnd
     * points the builder at it.
     */
    public Story story;
    public PropertyWriter propertyWriter;
    /**
     * Row and nesting bookkeeping for the current story; pushState replaces it with a fresh
     * instance for a comment, footnote or shape with text, and the matching end method restores it
     * from stateStack.
     */
    public TableState tableState;
    public NodeStack stateStack;
    /**
     * Set from the odd-and-even-pages option of the last section started, and used by
     * visitHeaderFooterStart to pick the right-page header and footer keywords.
     */
    public boolean mirrored;
    /**
     * True between the start and separator of a type-56 field that isWithinField accepts; while
     * set, visitRun appends run text to objectText instead of writing it.
     */
    public boolean capturingObject;
    public StringBuilder objectText;
    /**
     * Cleared at each section start so visitBodyStart can recognise the first body it sees in that
     * section.
     */
    public boolean firstNodeSeen;
    /**
     * Start of the type-4 or type-9 field whose entry is being built; visitFieldEnd hands it to
     * FieldFactory to recreate the field.
     */
    public FieldStart currentField;
    /**
     * Deferred bookmark, comment-range and editable-range markers, kept in insertion order until
     * flushPending writes and clears them.
     */
    public ArrayList pendingNodes;
    /**
     * Number of math nodes currently open; zero outside math, and writeMathRun adds the \mr group
     * only while it is positive.
     */
    public int mathDepth;
    /**
     * Built on the first field separator and then reused; maps each separator node to its Field
     * for the whole document.
     */
    public FieldCollector fieldCollector;
    /**
     * Field starts pushed by visitFieldStart and popped by visitFieldEnd, so every start must be
     * matched by one end.
     */
    public NodeStack fieldStack;
    /**
     * Set only while an index entry's range is visited; makes writeMathRun pass text style 4
     * instead of 0.
     */
    public boolean inFieldText;
    /**
     * One string of conditional table style keywords per open cell: pushed at cell start, read by
     * visitParagraphStart for each paragraph in the cell, popped at cell end.
     */
    public NodeStack rowStyleTokens;
    /**
     * Ids of the comments written so far, in order, used to turn a reply's parent id into a
     * relative position.
     */
    public AnnotationIndex annotationIndex;

    /**
     * Leaves every field unset; the writer is usable only after beginWrite has initialised its
     * state.
     */
    public RtfDocumentWriter()
    {
    }

    // Walks from a field char towards its counterpart and reports whether the separator between them holds object data.
    public static boolean isWithinField(FieldChar fieldChar) {
        // The walk starts at the given char itself, so a type-23 char answers at once from its own
        // oleObject. A type-24 char follows previousSibling links until a type-22 node, while
        // types 22 and 23 follow nextSibling links until a type-24 node; the first type-23 node
        // met decides. Example: a type-22 char, then a run, then a type-23 node with oleObject
        // set, then a type-24 node: the forward walk reaches the type-23 node and returns true.
        BaseNode4 node = fieldChar;
        // Any node type other than 22, 23 and 24 returns false without walking.
        if (fieldChar.getNodeType() == 22 || fieldChar.getNodeType() == 23 || fieldChar.getNodeType() == 24) {
            int backwards;
            if (fieldChar.getNodeType() == 24) {
                backwards = 1;
            } else {
                backwards = 0;
            }
            while (node != null && node.getNodeType() != (backwards != 0 ? 22 : 24)) {
                if (node.getNodeType() == 23) {
                    return ((GroupNode) node).oleObject != null;
                }
                if (backwards != 0) {
                    node = node.previousSibling;
                    continue;
                }
                node = node.nextSibling;
            }
            // Reached when the walk hits its stopping type or runs off the sibling list without
            // meeting a type-23 node.
            return false;
        }
        return false;
    }

    /**
     * Document parts produce no output of their own; their children are still visited.
     */
    @Override
    public final void visitDocumentPart(DocumentPart part) {}

    /**
     * Adds the path to the context's file list and writes the new list size, so the reference
     * equals the 1-based \fid that visitDocumentEnd gives the same entry in \*\filetbl; the third
     * sub-document written gets \subdocument3.
     */
    @Override
    public final void visitSubDocument(SubDocument subDocument) {
        ListUtil.add(this.context.fileNames, subDocument.path);
        RtfContext context = this.context;
        context.writer.writeControlInt(context.fileNames.size(), "\\subdocument");
    }

    /**
     * Undoes visitTableStart for the outer story: pops the nesting level, restores rowIndex to the
     * count saved by visitRowStart, and when exactly one level remains sets needsRowReset so the
     * next paragraph copies the enclosing row's buffered definition again before continuing in
     * that cell.
     */
    @Override
    public final void visitTableEnd(Table table) {
        if (isInside()) {
            return;
        }
        TableState state = this.tableState;
        IntStack nesting = state.nesting;
        nesting.pop();
        state.rowIndex = state.savedRowCount;
        state.needsRowReset = nesting.size == 1;
        this.context.writer.getClass();
    }

    /**
     * Pushes the table's nesting level so nesting.size is the current table depth that
     * visitParagraphStart writes as \itap, and restarts the row count at zero; both paths return
     * 0.
     */
    @Override
    public final int visitTableStart(Table table) {
        if (isInside()) {
            return 0;
        }
        context.writer.getClass();
        TableState state = this.tableState;
        state.nesting.push(table.getNestingLevel());
        state.rowIndex = 0;
        state.needsRowReset = false;
        return 0;
    }

    /**
     * Delegates with flag 1 for the opening visit; the closing variants below pass 0 for the same
     * kind of marker.
     */
    @Override
    public final int visitMarkupRangeStartOpening(MarkupRangeStart start) {
        LayoutEngine.writeRangeStart(context, start, 1);
        return 0;
    }

    @Override
    public final int visitMarkupRangeEndOpening(MarkupRangeEnd end) {
        LayoutEngine.writeRangeEnd(context, end, 1);
        return 0;
    }

    @Override
    public final int visitMarkupRangeStartClosing(MarkupRangeStart start) {
        // Same writer as the opening visit, with flag 0.
        LayoutEngine.writeRangeStart(context, start, 0);
        return 0;
    }

    @Override
    public final int visitAbsolutePositionTab(AbsolutePositionTab tab) {
        RtfBuilder writer = this.context.writer;
        int leader = tab.leader;
        // TAB_LEADERS gives the leader keyword, or an empty string when the leader value has no
        // entry; a group is opened either way and closed at the end of this method.
        writer.openGroup(ParagraphJustification.TAB_LEADERS.getOrDefault(leader, ""));
        RtfBuilder tabWriter = this.context.writer;
        int alignment = tab.alignment;
        int relativeTo = tab.relativeTo;
        // Builds the keyword from three parts: \p, then ind when relativeTo is 0 and mar
        // otherwise, then tabqc for alignment 1, tabqr for 2 and tabql for any other value.
        // Example: relativeTo 1 with alignment 2 gives \pmartabqr.
        StringBuilder builder = new StringBuilder("\\p");
        builder.append(relativeTo == 0 ? "ind" : "mar");
        if (alignment != 1) {
            if (alignment != 2) {
                builder.append("tabql");
            } else {
                builder.append("tabqr");
            }
        } else {
            builder.append("tabqc");
        }
        tabWriter.writeWord(builder.toString());
        this.context.writer.closeGroup();
        return 0;
    }

    @Override
    public final int visitMarkupRangeEndClosing(MarkupRangeEnd end) {
        // Delegates with flag 0 for the closing visit of a range end.
        LayoutEngine.writeRangeEnd(context, end, 0);
        return 0;
    }

    @Override
    public final void visitBodyEnd(Body body) {
        // Writes any markers still queued when the body ends, so they are not carried past it.
        flushPending();
    }

    /**
     * Writes one run of text in its own group: run properties first, then, only when mathDepth is
     * positive, a nested \mr group with the math run properties, then the text. visitRun,
     * visitSpecialChar and the field-end code that supplies a missing result call it; the groups
     * closed at the end match those opened, two inside math and one outside.
     */
    public final void writeMathRun(RunFormat format, String text) {
        context.writer.getClass();
        context.writer.openEntry();
        context.charFormatWriter.writeRunProperties(format);
        int depth = this.mathDepth;
        int plainStyle = 0;
        if (depth > 0) {
            context.writer.openGroup("\\mr");
            // \mnor, \mscr and \msty come from the format's normal-text flag and properties 720
            // and 730.
            context.writer.writeControlFlag("\\mnor", format.isNormalText());
            context.writer.writeControlInt((Integer) format.getProperty(720), "\\mscr");
            context.writer.writeControlInt((Integer) format.getProperty(730), "\\msty");
            // \mbrk is written only when property 740 is set directly on this format, using its
            // alignAt value.
            if ((CopyableValue) format.getDirectProperty(740) != null) {
                CopyableValue mathBreak = (CopyableValue) format.getDirectProperty(740);
                context.writer.writeControlRef(mathBreak.alignAt, "\\mbrk");
            }
            // Maps mathematical italic small letters (U+1D44E..U+1D467) back to plain a..z.
            StringBuilder builder = new StringBuilder();
            int highSurrogateSeen = 0;
            for (int index = 0; index < text.length(); index++) {
                char charAt = text.charAt(index);
                if (charAt == '\ud835') {
                    highSurrogateSeen = 1;
                } else {
                    if (highSurrogateSeen != 0 && charAt >= '\udc4e' && charAt <= '\udc67') {
                        builder.append((char) (charAt - 56301));
                    } else {
                        if (highSurrogateSeen != 0) {
                            builder.append('\ud835');
                        }
                        builder.append(charAt);
                    }
                    highSurrogateSeen = 0;
                }
            }
            text = builder.toString();
        }
        // Text style 4 is used only while inFieldText is set by the index-entry code; otherwise
        // plainStyle, 0, is passed.
        context.writer.writeControlText(inFieldText ? 4 : plainStyle, text);
        if (this.mathDepth > 0) {
            context.writer.closeGroup();
        }
        context.writer.closeGroup();
    }

    /**
     * Returns 1 only for the first body visited after a section start when that body has no
     * children; later calls and bodies with content return 0. visitSectionEnd visits such an empty
     * body again, and because firstNodeSeen is already true that second visit returns 0.
     */
    @Override
    public final int visitBodyStart(Body body) {
        if (!firstNodeSeen) {
            firstNodeSeen = true;
            if (!body.hasChildNodes()) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Writes the bookmark-start destination group with the name as text; for a column bookmark the
     * last column is written one higher, so columns 1 to 3 give \bkmkcolf1 and \bkmkcoll4.
     */
    public final void writeBookmarkStart(BookmarkStart start) {
        context.writer.getClass();
        context.writer.openGroup("\\*\\bkmkstart");
        if (start.isColumn()) {
            context.writer.writeControlInt(start.getFirstColumn(), "\\bkmkcolf");
            context.writer.writeControlInt(start.getLastColumn() + 1, "\\bkmkcoll");
        }
        context.writer.writeControlText(0, start.name);
        context.writer.closeGroup();
    }

    @Override
    public final int visitBookmarkEnd(BookmarkEnd end) {
        // Nothing is written or queued while isInside() is true.
        if (isInside()) {
            return 0;
        }
        // Only placement 6 is written at once; any other placement queues the marker so
        // flushPending writes it at the next paragraph start or at the end of the body, comment,
        // footnote or header/footer, or at a smart tag start.
        if (end.getPlacement() == 6) {
            writeBookmarkEnd(end);
            return 0;
        }
        ListUtil.add(this.pendingNodes, end);
        return 0;
    }

    @Override
    public final int visitBookmarkStart(BookmarkStart start) {
        if (isInside()) {
            return 0;
        }
        // Same placement rule as bookmark ends.
        if (start.getPlacement() == 6) {
            writeBookmarkStart(start);
            return 0;
        }
        ListUtil.add(this.pendingNodes, start);
        return 0;
    }

    /**
     * Writes the bookmark-end destination group with just the name.
     */
    public final void writeBookmarkEnd(BookmarkEnd end) {
        context.writer.openGroup("\\*\\bkmkend");
        context.writer.writeControlText(0, end.name);
        context.writer.closeGroup();
        context.writer.getClass();
    }

    /**
     * Writes bookmark start and end markers whose names are _Toc followed by a number, taken from
     * the sibling run between start and end; every other node is skipped. includeStart false drops
     * start itself, and includeEnd true moves end one node on so end is included; the loop stops
     * at end or at the end of the sibling list. Nothing happens when either bound is null.
     */
    public final void endTocBookmarks(BaseNode4 start, boolean includeStart, BaseNode4 end, boolean includeEnd) {
        if (start != null && end != null) {
            if (!includeStart) {
                start = start.nextSibling;
            }
            if (includeEnd) {
                end = end.nextSibling;
            }
            // When end is excluded and lies directly before start, the range is empty and the loop
            // is skipped.
            if (includeEnd || end.nextSibling != start) {
                for (; start != null && start != end; start = start.nextSibling) {
                    int nodeType = start.getNodeType();
                    boolean isToc = false;
                    if (nodeType != 9) {
                        if (nodeType == 10) {
                            BookmarkEnd bookmarkEnd = (BookmarkEnd) start;
                            String name = bookmarkEnd.name;
                            // Example: _Toc12 passes because 12 parses as a number, while _TocA
                            // and names without the prefix are ignored.
                            if (StringUtil.startsWith(5, name, "_Toc")) {
                                isToc = NumberParser.isNumber(name.substring(4));
                            }
                            if (isToc) {
                                writeBookmarkEnd(bookmarkEnd);
                            }
                        }
                    } else {
                        BookmarkStart bookmarkStart = (BookmarkStart) start;
                        String name = bookmarkStart.name;
                        if (StringUtil.startsWith(5, name, "_Toc")) {
                            isToc = NumberParser.isNumber(name.substring(4));
                        }
                        if (isToc) {
                            writeBookmarkStart(bookmarkStart);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void visitCellEnd(Cell cell) {
        // Pops the tokens pushed by visitCellStart; neither method checks isInside(), so pushes
        // and pops stay paired.
        rowStyleTokens.pop();
    }

    public final void writeNamespaceId(String keyword, String uri) {
        // Writes 0 when isNotEmpty rejects the uri; otherwise the uri must already be in the
        // part's namespace map, since a missing key gives null and unboxing it throws. The same
        // map is written as \*\xmlnstbl, so these ids refer to that table.
        int id = StringUtil.isNotEmpty(uri) ? ((Integer) context.part.namespaces.get(uri)).intValue() : 0;
        context.writer.writeControlInt(id, keyword);
    }

    /**
     * Collects the keyword of every conditional style of the table's style that applies to this
     * cell, then \yts and the style index unless it is 11, and pushes the string for
     * visitParagraphStart. Example: two matching conditions and style index 15 push both condition
     * keywords followed by \yts15. A style without conditional styles, or a cell with no table,
     * pushes an empty string.
     */
    @Override
    public final int visitCellStart(Cell cell) {
        Table table = (Table) ((Row) cell.getParentNode()).getParentNode();
        String tokens = "";
        if (table != null) {
            TableStyle style = (TableStyle) table.getStyle();
            if (style.hasConditionalStyles()) {
                StringBuilder builder = new StringBuilder();
                ArrayList list = style.getConditionalStyles().toList();
                int size = list.size();
                int index = 0;
                while (index < size) {
                    Object item = list.get(index);
                    index++;
                    ConditionalStyle conditional = (ConditionalStyle) item;
                    if (style.appliesTo(cell, conditional)) {
                        int conditionType = conditional.type;
                        // Condition types missing from CONDITION_KEYWORDS add nothing.
                        builder.append(ListFormats.CONDITION_KEYWORDS.getOrDefault(conditionType, ""));
                    }
                }
                if (style.styleIndex != 11) {
                    builder.append("\\yts");
                    builder.append(style.styleIndex);
                }
                tokens = builder.toString();
            }
        }
        rowStyleTokens.push(tokens);
        return 0;
    }

    /**
     * Writes queued markers in the order they were queued, choosing by node type: 33 as a comment
     * range start and 34 as \*\atrfend, 9 and 10 as bookmark start and end, 11 and 12 as editable
     * range start and end. Any other type throws IllegalStateException.
     */
    public final void flushPending() {
        ArrayList pending = this.pendingNodes;
        int size = pending.size();
        int index = 0;
        while (index < size) {
            Object item = pending.get(index);
            index++;
            BaseNode4 node = (BaseNode4) item;
            int nodeType = node.getNodeType();
            if (nodeType != 33) {
                if (nodeType != 34) {
                    switch (nodeType) {
                        case 9:
                            writeBookmarkStart((BookmarkStart) node);
                            continue;
                        case 10:
                            writeBookmarkEnd((BookmarkEnd) node);
                            continue;
                        case 11:
                            LayoutEngine.writeEditableRangeStart(context, (EditableRangeStart) node);
                            continue;
                        case 12:
                            LayoutEngine.writeEditableRangeEnd(context, (EditableRangeEnd) node);
                            continue;
                        default:
                            throw new IllegalStateException("Unexpected node type.");
                    }
                }
                ShapeGroupMarker rangeEnd = (ShapeGroupMarker) node;
                context.writer.writeControlRef(rangeEnd.id, "\\*\\atrfend");
                continue;
            }
            CommentRangeStart rangeStart = (CommentRangeStart) node;
            context.writer.writeControlRef(rangeStart.id, "\\*\\atrfstart");
        }
        // Clearing afterwards means each queued marker is written exactly once.
        pending.clear();
    }

    /**
     * Order matters: queued markers are written inside the annotation before its group closes, and
     * then the table state saved by visitCommentStart is restored. Both methods skip all work
     * while isInside() is true, so the push and pop happen together.
     */
    @Override
    public final int visitCommentEnd(DocumentInfo comment) {
        if (isInside()) {
            return 0;
        }
        flushPending();
        context.writer.closeGroup();
        context.writer.getClass();
        tableState = (TableState) stateStack.pop();
        return 0;
    }

    /**
     * Saves the current table state and gives the nested story a fresh one, so its tables start at
     * depth zero; visitCommentEnd, visitFootnoteEnd and visitShapeEnd pop it back.
     */
    public final void pushState() {
        stateStack.push(tableState);
        tableState = new TableState(context);
    }

    @Override
    public final int visitCommentRangeEnd(ShapeGroupMarker rangeEnd) {
        if (isInside()) {
            return 0;
        }
        // Same placement rule as bookmarks: 6 writes \*\atrfend at once, other placements queue
        // it.
        if (rangeEnd.getPlacement() == 6) {
            context.writer.writeControlRef(rangeEnd.id, "\\*\\atrfend");
            return 0;
        }
        ListUtil.add(this.pendingNodes, rangeEnd);
        return 0;
    }

    /**
     * Translates the table look bit mask: bits 0x20, 0x40, 0x80 and 0x100 each add a keyword when
     * set, while 0x200 and 0x400 add the no-banding keywords when clear. Example: look 0x4A0 has
     * 0x20, 0x80 and 0x400 set and 0x200 clear, giving \tbllkhdrrows, \tbllkhdrcols and
     * \tbllknorowband.
     */
    public final void writeTableLook(Row row) {
        int look = row.rowFormat.getTableLook();
        if ((look & 0x20) != 0) {
            context.writer.writeWord("\\tbllkhdrrows");
        }
        if ((look & 0x40) != 0) {
            context.writer.writeWord("\\tbllklastrow");
        }
        if ((look & 0x80) != 0) {
            context.writer.writeWord("\\tbllkhdrcols");
        }
        if ((look & 0x100) != 0) {
            context.writer.writeWord("\\tbllklastcol");
        }
        if ((look & 0x200) == 0) {
            context.writer.writeWord("\\tbllknorowband");
        }
        if ((look & 0x400) == 0) {
            context.writer.writeWord("\\tbllknocolband");
        }
    }

    @Override
    public final int visitCommentRangeStart(CommentRangeStart rangeStart) {
        if (isInside()) {
            return 0;
        }
        // Same placement rule as bookmarks: 6 writes \*\atrfstart at once, other placements queue
        // it.
        if (rangeStart.getPlacement() == 6) {
            context.writer.writeControlRef(rangeStart.id, "\\*\\atrfstart");
            return 0;
        }
        ListUtil.add(this.pendingNodes, rangeStart);
        return 0;
    }

    /**
     * Saves table state, writes the initials, author and \chatn, then opens the \*\annotation
     * group that visitCommentEnd closes. The comment's id is recorded in annotationIndex so later
     * replies can refer to it.
     */
    @Override
    public final int visitCommentStart(DocumentInfo comment) {
        if (!isInside()) {
            pushState();
            context.writer.getClass();
            context.writer.writeControlStr(0, "\\*\\atnid", comment.initial);
            context.writer.writeControlStr(0, "\\*\\atnauthor", comment.author);
            context.writer.writeWord("\\chatn");
            context.writer.openGroup("\\*\\annotation");
            // \*\atnref is written only for comments present in the part's comment reference map.
            if (context.part.commentRefs.entries.containsKey(comment)) {
                context.writer.writeControlRef(comment.id, "\\*\\atnref");
            }
            // The date is skipped when it equals TableWidth.EMPTY; otherwise
            // StyleUtil.toRtfDateTime converts it to an integer, written as text.
            if (!TableWidth.areEqual(comment.date, TableWidth.EMPTY)) {
                context.writer.writeControlStr(0, "\\*\\atndate", Integer.toString(StyleUtil.toRtfDateTime(comment.date)));
            }
            AnnotationIndex index = this.annotationIndex;
            index.add(comment.id);
            int parentId = comment.parentId;
            // A parent of -1 writes nothing. Otherwise the parent is written as an offset from the
            // newest entry: with ids 5, 8 and 12 recorded and 12 just added, a reply to 5 gives 0
            // - (3 - 1) = -2.
            if (parentId != -1) {
                int position = index.indexOf(parentId);
                context.writer.writeControlRef(position - (index.size - 1), "\\*\\atnparent");
            }
        }
        return 0;
    }

    /**
     * Assembles the final RTF after traversal. The body has been collecting in stream; this method
     * points the builder at story, writes the header and tables, copies the buffered body, then
     * appends theme data, latent styles and the data store before closing the outermost group. The
     * builder is reset before every switch of output and before every raw stream copy.
     */
    @Override
    public final void visitDocumentEnd(Document document) {
        this.context.writer.reset();
        RtfBuilder bodyWriter = this.context.writer;
        // From here output goes to the final story instead of the body buffer set up in
        // beginWrite.
        bodyWriter.output = new RtfOutput(this.story);
        bodyWriter.column = 0L;
        // Opens the outermost group; the closeGroup at the end of this method closes it.
        this.context.writer.openEntry();
        RtfContext headerContext = this.context;
        RtfBuilder mainWriter = headerContext.writer;
        mainWriter.writeWord("\\rtf1");
        mainWriter.writeWord("\\ansi");
        mainWriter.writeWord("\\ansicpg1252");
        mainWriter.writeWord("\\uc0");
        WriteContext part = headerContext.part;
        StyleCollection defaultStyles = part.document.styles;
        RunFormat defaultFormat = defaultStyles.defaultRunFormat;
        // The East Asian default font index is looked up with a fixed fallback name; the Latin,
        // high-ANSI and bidi defaults use getFontIndex directly.
        mainWriter.writeControlInt(headerContext.getFontIndexWithFallback(defaultFormat.getEastAsianFont(), "MS Mincho"), "\\stshfdbch");
        mainWriter.writeControlInt(headerContext.getFontIndex(defaultFormat.getAsciiFont()), "\\stshfloch");
        mainWriter.writeControlInt(headerContext.getFontIndex(defaultFormat.getHighAnsiFont()), "\\stshfhich");
        mainWriter.writeControlInt(headerContext.getFontIndex(defaultFormat.getBidiFont()), "\\stshfbi");
        mainWriter.writeControlInt(headerContext.getFontReferenceIndex((FontReference) defaultStyles.defaultRunFormat.getProperty(230)), "\\deff");
        mainWriter.writeWord("\\adeff0");
        // Theme languages are written only for far-east output, and each one equal to 1024 is
        // skipped.
        boolean farEast = headerContext.usesFarEast();
        DocumentBase source = part.document;
        if (farEast) {
            ThemeLanguages languages = source.settings.themeLanguages;
            int latin = languages.latin;
            if (latin != 1024) {
                headerContext.writer.writeControlInt(latin, "\\themelang");
            }
            int eastAsian = languages.eastAsian;
            if (eastAsian != 1024) {
                headerContext.writer.writeControlInt(eastAsian, "\\themelangfe");
            }
            int complexScript = languages.complexScript;
            if (complexScript != 1024) {
                headerContext.writer.writeControlInt(complexScript, "\\themelangcs");
            }
        }
        source.fontSubstitution.setMode(source.settings.fontSettings.substitutionMode);
        RtfBuilder tableWriter = headerContext.writer;
        // Redirects the builder to tableStream: the stylesheet and list tables are rendered now
        // but reach the output only after the font, color and file tables written below.
        tableWriter.reset();
        RtfOutput savedOutput = tableWriter.output;
        StreamReader tableStream = new StreamReader(0);
        tableWriter.output = new RtfOutput(tableStream);
        tableWriter.column = 0L;
        StyleWriter styleWriter = new StyleWriter();
        styleWriter.context = headerContext;
        StyleCollection styles = source.styles;
        if (styles.latentStyles.noQFormatPromote()) {
            styleWriter.context.writer.writeWord("\\noqfpromote");
        }
        styleWriter.context.writer.openGroup("\\stylesheet");
        for (int styleIndex = 0; styleIndex < styles.entries.count; styleIndex++) {
            StyleEntry2 style = styles.get(styleIndex);
            // Styles rejected by ExportRules, type-4 styles and the style with index 12 are left
            // out of the stylesheet.
            if (ExportRules.isExportable(style) && style.getType() != 4 && style.styleIndex != 12) {
                styleWriter.context.writer.getClass();
                styleWriter.context.writer.openEntry();
                RtfBuilder styleHeader = styleWriter.context.writer;
                int type = style.getType();
                String keyword;
                // Type 1 gives \s, 2 gives \*\cs and 3 gives \*\ts; any other type throws. The
                // same choice is repeated for each conditional entry below.
                if (type != 1) {
                    if (type != 2) {
                        if (type != 3) {
                            throw new IllegalStateException("Unexpected style type.");
                        }
                        keyword = "\\*\\ts";
                    } else {
                        keyword = "\\*\\cs";
                    }
                } else {
                    keyword = "\\s";
                }
                styleHeader.writeControlInt(style.styleIndex, keyword);
                if (style.getType() == 3) {
                    styleWriter.context.writer.writeWord("\\tsrowd");
                }
                if (style.getType() == 2) {
                    styleWriter.context.writer.writeWord("\\additive");
                }
                // \sbasedon is omitted when the base index is 12287 or 12; 12287 is also the
                // no-value test used for \snext and \slink.
                if (style.getBaseStyleIndex() != 12287 && style.getBaseStyleIndex() != 12) {
                    styleWriter.context.writer.writeControlInt(style.getBaseStyleIndex(), "\\sbasedon");
                }
                if (style.getType() == 1 || style.getType() == 3) {
                    int nextStyle = style.nextStyleIndex;
                    if (nextStyle != 12287) {
                        styleWriter.context.writer.writeControlInt(nextStyle, "\\snext");
                    }
                }
                if (style.autoUpdate) {
                    styleWriter.context.writer.writeWord("\\sautoupd");
                }
                if (style.hidden) {
                    styleWriter.context.writer.writeWord("\\shidden");
                }
                int linkedStyle = style.linkedStyleIndex;
                if (linkedStyle != 12287) {
                    styleWriter.context.writer.writeControlInt(linkedStyle, "\\slink");
                }
                if (style.locked) {
                    styleWriter.context.writer.writeWord("\\slocked");
                }
                if (style.personal) {
                    styleWriter.context.writer.writeWord("\\spersonal");
                }
                if (style.personalCompose) {
                    styleWriter.context.writer.writeWord("\\scompose");
                }
                if (style.personalReply) {
                    styleWriter.context.writer.writeWord("\\sreply");
                }
                int rsid = style.rsid;
                if (rsid != 0) {
                    styleWriter.context.writer.writeControlInt(rsid, "\\styrsid");
                }
                if (style.semiHidden) {
                    styleWriter.context.writer.writeWord("\\ssemihidden");
                }
                if (style.quickFormat) {
                    styleWriter.context.writer.writeWord("\\sqformat");
                }
                int priority = style.priority;
                // \spriority is written only when the priority differs from 99.
                if (priority != 99) {
                    styleWriter.context.writer.writeControlInt(priority, "\\spriority");
                }
                if (style.unhideWhenUsed) {
                    styleWriter.context.writer.writeWord("\\sunhideused");
                }
                int styleType = style.getType();
                if (styleType != 1) {
                    if (styleType != 2) {
                        if (styleType != 3) {
                            throw new IllegalStateException("Unexpected style type.");
                        }
                        // Table styles write their resolved paragraph, run, cell and row
                        // formatting, then one further entry per conditional style with a known
                        // keyword: writeStyleTail is called, a new entry repeats the style keyword
                        // and index with \tsrowd, only the formats the condition defines are
                        // written, and the condition keyword ends it. The writeStyleTail after the
                        // switch follows the last entry.
                        StyleEntry2 resolved = StyleResolver.resolve(style);
                        styleWriter.context.paragraphFormatWriter.writeParagraphFormat(resolved.paragraphFormat, false, false);
                        styleWriter.context.charFormatWriter.writeFormat(resolved.runFormat, false);
                        TableStyle tableStyle = (TableStyle) resolved;
                        styleWriter.context.cellFormatWriter.writeCellFormat(tableStyle.cellFormat, true);
                        styleWriter.context.rowFormatWriter.writeRowFormat(tableStyle.rowFormat, true);
                        ArrayList conditions = ((TableStyle) style).getConditionalStyles().toList();
                        int conditionCount = conditions.size();
                        int conditionIndex = 0;
                        while (conditionIndex < conditionCount) {
                            Object item = conditions.get(conditionIndex);
                            conditionIndex++;
                            ConditionalStyle conditional = (ConditionalStyle) item;
                            int conditionType = conditional.type;
                            String conditionKeyword = ListFormats.CONDITION_KEYWORDS.getOrDefault(conditionType, "");
                            if (StringUtil.isNotEmpty(conditionKeyword)) {
                                styleWriter.writeStyleTail(style);
                                styleWriter.context.writer.getClass();
                                styleWriter.context.writer.openEntry();
                                RtfBuilder conditionWriter = styleWriter.context.writer;
                                int conditionStyleType = style.getType();
                                String conditionStyleKeyword;
                                if (conditionStyleType != 1) {
                                    if (conditionStyleType != 2) {
                                        if (conditionStyleType != 3) {
                                            throw new IllegalStateException("Unexpected style type.");
                                        }
                                        conditionStyleKeyword = "\\*\\ts";
                                    } else {
                                        conditionStyleKeyword = "\\*\\cs";
                                    }
                                } else {
                                    conditionStyleKeyword = "\\s";
                                }
                                conditionWriter.writeControlInt(style.styleIndex, conditionStyleKeyword);
                                styleWriter.context.writer.writeWord("\\tsrowd");
                                if (conditional.hasParagraphFormat()) {
                                    styleWriter.context.paragraphFormatWriter.writeParagraphFormat(conditional.getParagraphFormat(), false, false);
                                }
                                if (conditional.hasRunFormat()) {
                                    styleWriter.context.charFormatWriter.writeFormat(conditional.getRunFormat(), false);
                                }
                                if (conditional.hasRowFormat()) {
                                    styleWriter.context.rowFormatWriter.writeRowFormat(conditional.getRowFormat(), true);
                                }
                                if (conditional.hasTableFormat()) {
                                    // The condition's table format is written through the row
                                    // format writer as well.
                                    styleWriter.context.rowFormatWriter.writeRowFormat(conditional.getTableFormat(), true);
                                }
                                if (conditional.hasCellFormat()) {
                                    styleWriter.context.cellFormatWriter.writeCellFormat(conditional.getCellFormat(), true);
                                }
                                styleWriter.context.writer.writeWord(conditionKeyword);
                            }
                        }
                    } else {
                        // Character styles write only the run formatting from runFormatAt(0).
                        styleWriter.context.charFormatWriter.writeFormat(style.runFormatAt(0), false);
                    }
                } else {
                    // Paragraph styles take paragraph formatting from paragraphFormatAt(3) and run
                    // formatting from runFormatAt(1) or runFormatAt(0), depending on the
                    // useAlternateFormat flag set in beginWrite.
                    styleWriter.context.paragraphFormatWriter.writeParagraphFormat(style.paragraphFormatAt(3), false, false);
                    RtfContext styleContext = styleWriter.context;
                    RunFormat runFormat = style.runFormatAt(styleContext.useAlternateFormat ? 1 : 0);
                    styleContext.charFormatWriter.writeFormat(runFormat, false);
                }
                styleWriter.writeStyleTail(style);
            }
        }
        styleWriter.context.writer.closeGroup();
        styleWriter.context.writer.getClass();
        ListTableWriter listWriter = new ListTableWriter(6);
        listWriter.context = headerContext;
        // Both list tables are written only when at least one list override exists, even if
        // definitions exist without overrides.
        if (source.lists.overrides.size() != 0) {
            ((RtfContext) listWriter.context).writer.openGroup("\\*\\listtable");
            ListCollection pictureLists = ((RtfContext) listWriter.context).part.document.lists;
            // Picture bullets get their own \*\listpicture group ahead of the list definitions.
            if (pictureLists.pictureBullets.size() != 0) {
                ((RtfContext) listWriter.context).writer.openGroup("\\*\\listpicture");
                for (int index = 0; index < pictureLists.pictureBullets.size(); index++) {
                    Shape picture = pictureLists.getPictureBullet(index);
                    ((RtfContext) listWriter.context).shapeWriter.writeListPicture(picture);
                }
                ((RtfContext) listWriter.context).writer.closeGroup();
                ((RtfContext) listWriter.context).writer.getClass();
            }
            ListCollection definitionLists = ((RtfContext) listWriter.context).part.document.lists;
            for (int index = 0; index < definitionLists.definitions.size(); index++) {
                StyleNode definition = definitionLists.getDefinition(index);
                ((RtfContext) listWriter.context).writer.openGroup("\\list");
                ((RtfContext) listWriter.context).writer.writeControlInt(definition.templateId, "\\listtemplateid");
                listWriter.listKind = definition.kind;
                SlotList levels = definition.getLevels();
                int levelCount = levels.items.size();
                int listKind = listWriter.listKind;
                // Kinds other than 0 and 1 are marked hybrid; among the rest, a definition with
                // exactly one level is marked simple.
                if (listKind != 0 && listKind != 1) {
                    ((RtfContext) listWriter.context).writer.writeWord("\\listhybrid");
                } else if (levelCount == 1) {
                    ((RtfContext) listWriter.context).writer.writeWord("\\listsimple");
                }
                for (int levelIndex = 0; levelIndex < levels.items.size(); levelIndex++) {
                    // The last argument is true only for list kind 2.
                    listWriter.writeLevel(levels.get(levelIndex), levelIndex, definition.kind == 2);
                }
                ((RtfContext) listWriter.context).writer.writeControlNamed("\\listname", definition.name);
                ((RtfContext) listWriter.context).writer.writeControlInt(definition.listId, "\\listid");
                if (definition.isStyleDefinition()) {
                    ((RtfContext) listWriter.context).writer.writeControlNamed("\\*\\liststylename", definition.getStyleLink().styleName);
                } else if (definition.isStyleReference()) {
                    ((RtfContext) listWriter.context).writer.writeControlInt(definition.getStyleLink().getStyle().styleIndex, "\\liststyleid");
                }
                ((RtfContext) listWriter.context).writer.writeControlFlag("\\listrestarthdn", definition.restartAfterHeading);
                ((RtfContext) listWriter.context).writer.closeGroup();
                ((RtfContext) listWriter.context).writer.getClass();
            }
            ((RtfContext) listWriter.context).writer.closeGroup();
            ((RtfContext) listWriter.context).writer.getClass();
            ((RtfContext) listWriter.context).writer.openGroup("\\*\\listoverridetable");
            ListCollection overrideLists = ((RtfContext) listWriter.context).part.document.lists;
            int overrideIndex = 0;
            // Overrides are numbered from 1 in table order: overrideIndex is incremented before
            // \ls is written, so the first override gets \ls1.
            while (overrideIndex < overrideLists.overrides.size()) {
                ((RtfContext) listWriter.context).writer.openGroup("\\listoverride");
                BodySection override = overrideLists.getOverride(overrideIndex);
                ((RtfContext) listWriter.context).writer.writeControlInt(override.listId, "\\listid");
                ((RtfContext) listWriter.context).writer.writeControlInt(override.levelOverrides.items.size(), "\\listoverridecount");
                RtfBuilder overrideWriter = ((RtfContext) listWriter.context).writer;
                overrideIndex++;
                overrideWriter.writeControlInt(overrideIndex, "\\ls");
                ArrayList levelOverrides = override.levelOverrides.items;
                int levelOverrideCount = levelOverrides.size();
                int levelOverrideIndex = 0;
                while (levelOverrideIndex < levelOverrideCount) {
                    Object item = levelOverrides.get(levelOverrideIndex);
                    levelOverrideIndex++;
                    ColumnSpec levelOverride = (ColumnSpec) item;
                    ((RtfContext) listWriter.context).writer.openGroup("\\lfolevel");
                    // With a start value but no format only \levelstartat is written; when a
                    // format is present the full level written below is written instead.
                    if (levelOverride.hasStartAt) {
                        ((RtfContext) listWriter.context).writer.writeWord("\\listoverridestartat");
                        if (!levelOverride.hasFormat) {
                            ((RtfContext) listWriter.context).writer.writeControlInt(levelOverride.startAt, "\\levelstartat");
                        }
                    }
                    if (levelOverride.hasFormat) {
                        ((RtfContext) listWriter.context).writer.writeControlInt(9, "\\listoverrideformat");
                        NumberingLevel level = levelOverride.level;
                        listWriter.writeLevel(level, level.getLevelIndex(), override.getDefinition().kind == 2);
                    }
                    ((RtfContext) listWriter.context).writer.closeGroup();
                }
                ((RtfContext) listWriter.context).writer.closeGroup();
            }
            ((RtfContext) listWriter.context).writer.closeGroup();
            ((RtfContext) listWriter.context).writer.getClass();
        }
        // Restores the story output saved before the redirection, resets the column count and
        // selects code page 1252 for the font table.
        tableWriter.reset();
        tableWriter.output = savedOutput;
        tableWriter.column = 0L;
        tableWriter.encoding = TextEncoding.forCodePage(1252);
        tableWriter.openGroup("\\fonttbl");
        int fontIndex = 0;
        while (true) {
            FontList fonts = headerContext.fonts;
            if (fontIndex >= fonts.items.size()) {
                break;
            }
            // Document fonts are indexed by their position in the font list.
            LayoutEngine.writeFontEntry(tableWriter, fontIndex, (FontEntry) fonts.items.get(fontIndex), 0);
            fontIndex++;
        }
        ArrayList extraFonts = headerContext.extraFonts;
        int extraFontCount = extraFonts.size();
        int extraFontIndex = 0;
        while (extraFontIndex < extraFontCount) {
            Object item = extraFonts.get(extraFontIndex);
            extraFontIndex++;
            Integer fontKey = (Integer) item;
            int charset = fontKey;
            // Extra fonts are numbered from 31500 by their position in extraFonts and written with
            // the key as charset: with keys 204 and 162, the second gets index 31501 and charset
            // 162. indexOf returns the first match, so a repeated key repeats its index.
            int entryIndex = headerContext.extraFonts.indexOf(fontKey) + 31500;
            int lookupKey = fontKey;
            LayoutEngine.writeFontEntry(tableWriter, entryIndex, (FontEntry) headerContext.extraFontMap.get(lookupKey), charset);
        }
        tableWriter.closeGroup();
        tableWriter.openGroup("\\colortbl");
        // The leading semicolon writes an empty entry 0, which is why the loop starts at color
        // index 1.
        tableWriter.writeSemicolon();
        int colorIndex = 1;
        while (true) {
            ColorTable colorTable = headerContext.colorTable;
            if (colorIndex >= ((ArrayList) colorTable.colors).size()) {
                break;
            }
            RgbColor color = colorTable.getColor(colorIndex);
            tableWriter.writeControlInt(color.getRed(), "\\red");
            tableWriter.writeControlInt(color.getGreen(), "\\green");
            tableWriter.writeControlInt(color.getBlue(), "\\blue");
            tableWriter.writeSemicolon();
            colorIndex++;
        }
        tableWriter.closeGroup();
        ArrayList fileNames = headerContext.fileNames;
        if (fileNames.size() != 0) {
            tableWriter.openGroup("\\*\\filetbl");
            int nextFile;
            // File ids are 1-based, nextFile being fileIndex + 1, matching the references written
            // by visitSubDocument.
            for (int fileIndex = 0; fileIndex < fileNames.size(); fileIndex = nextFile) {
                tableWriter.openGroup("\\file");
                nextFile = fileIndex + 1;
                tableWriter.writeControlInt(nextFile, "\\fid");
                tableWriter.writeControlText(0, (String) fileNames.get(fileIndex));
                tableWriter.closeGroup();
            }
            tableWriter.closeGroup();
        }
        mainWriter.reset();
        // Copies the stylesheet and list tables rendered earlier, so they follow the font, color
        // and file tables.
        tableStream.writeTo(mainWriter.output.sink.stream);
        StyledTextBuffer protectedUsers = headerContext.protectedUsers;
        if (protectedUsers.items.size() > 0) {
            tableWriter.openGroup("\\*\\protusertbl");
            for (int index = 0; index < protectedUsers.items.size(); index++) {
                tableWriter.openEntry();
                tableWriter.writeControlText(0, protectedUsers.get(index));
                tableWriter.closeGroup();
            }
            tableWriter.closeGroup();
        }
        StyledTextBuffer revisionAuthors = headerContext.revisionAuthors;
        // The revision table is written only when there are at least two author entries.
        if (revisionAuthors.items.size() >= 2) {
            tableWriter.openGroup("\\*\\revtbl");
            for (int index = 0; index < revisionAuthors.items.size(); index++) {
                tableWriter.openEntry();
                tableWriter.writeControlText(0, revisionAuthors.get(index));
                tableWriter.writeSemicolon();
                tableWriter.closeGroup();
            }
            tableWriter.closeGroup();
        }
        IdTable rsids = source.settings.rsids;
        // Only the rsid keys are written, in the map's index order.
        if (rsids.entries.size != 0) {
            tableWriter.openEntry();
            tableWriter.writeWord(StringUtil.format("\\*{0}", "\\rsidtbl"));
            int index = 0;
            while (true) {
                SortedIntMap rsidEntries = rsids.entries;
                if (index >= rsidEntries.size) {
                    break;
                }
                tableWriter.writeControlInt(rsidEntries.keyAt(index), "\\rsid");
                index++;
            }
            tableWriter.closeGroup();
        }
        // Paragraph groups are written only when the part asks for them; \ipgp is the group's
        // 1-based position among the map's keys, the same value visitParagraphEnd writes for rows
        // that belong to a group.
        if (part.exportParagraphGroups) {
            IdTable paragraphGroups = source.paragraphGroups;
            if (paragraphGroups.entries.size != 0) {
                tableWriter.openGroup("\\*\\pgptbl");
                int index = 0;
                while (true) {
                    SortedIntMap groupEntries = paragraphGroups.entries;
                    if (index >= groupEntries.size) {
                        break;
                    }
                    ParagraphGroup group = paragraphGroups.get(index);
                    tableWriter.openGroup("\\pgp");
                    tableWriter.writeControlInt(groupEntries.indexOfKey(group.id) + 1, "\\ipgp");
                    tableWriter.writeControlInt(group.nestingLevel, "\\itap");
                    // Attributes 1592 to 1595 supply the values written as \li, \ri, \sb and \sa.
                    tableWriter.writeControlInt((Integer) group.getFormat().getAttribute(1592), "\\li");
                    tableWriter.writeControlInt((Integer) group.getFormat().getAttribute(1593), "\\ri");
                    tableWriter.writeControlInt((Integer) group.getFormat().getAttribute(1594), "\\sb");
                    tableWriter.writeControlInt((Integer) group.getFormat().getAttribute(1595), "\\sa");
                    LayoutEngine.writeBorder(headerContext, "\\brdrt", (Border) group.getFormat().getAttribute(1350));
                    LayoutEngine.writeBorder(headerContext, "\\brdrl", group.getFormat().getLeftBorder());
                    LayoutEngine.writeBorder(headerContext, "\\brdrb", (Border) group.getFormat().getAttribute(1370));
                    LayoutEngine.writeBorder(headerContext, "\\brdrr", group.getFormat().getRightBorder());
                    tableWriter.closeGroup();
                    index++;
                }
                tableWriter.closeGroup();
            }
        }
        headerContext.writer().getClass();
        mainWriter.writeControlNamed("\\*\\generator", "Aspose.Words for Android via Java 22.6.0");
        RtfContext infoContext = this.context;
        RtfBuilder infoWriter = infoContext.writer;
        WriteContext infoPart = infoContext.part;
        Document infoSource = infoPart.document;
        infoWriter.getClass();
        infoWriter.openGroup("\\info");
        infoWriter.writeInfoText("\\title", infoSource.builtInProperties.getTitle());
        infoWriter.writeInfoText("\\subject", infoSource.builtInProperties.getSubject());
        infoWriter.writeInfoText("\\author", infoSource.builtInProperties.getAuthor());
        infoWriter.writeInfoText("\\manager", infoSource.builtInProperties.get("Manager").toString());
        infoWriter.writeInfoText("\\company", infoSource.builtInProperties.get("Company").toString());
        infoWriter.writeControlStr(0, "\\hlinkbase", infoSource.builtInProperties.get("HyperlinkBase").toString());
        infoWriter.writeInfoText("\\operator", infoSource.builtInProperties.getLastSavedBy());
        infoWriter.writeControlStr(0, "\\category", infoSource.builtInProperties.get("Category").toString());
        infoWriter.writeControlStr(0, "\\keywords", infoSource.builtInProperties.getKeywords());
        infoWriter.writeControlStr(0, "\\doccomm", infoSource.builtInProperties.getComments());
        infoWriter.writeControlInt(infoSource.builtInProperties.getRevisionNumber(), "\\version");
        infoWriter.writeControlInt(infoSource.builtInProperties.getTotalEditingTime(), "\\edmins");
        infoWriter.writeControlInt(infoSource.builtInProperties.get("Pages").toInt(), "\\nofpages");
        infoWriter.writeControlInt(infoSource.builtInProperties.getWords(), "\\nofwords");
        infoWriter.writeControlInt(infoSource.builtInProperties.getCharacters(), "\\nofchars");
        infoWriter.writeControlInt(infoSource.builtInProperties.get("CharactersWithSpaces").toInt(), "\\nofcharsws");
        LayoutEngine.writeDate(infoWriter, "\\creatim", infoSource.builtInProperties.getCreatedTime());
        LayoutEngine.writeDate(infoWriter, "\\printim", infoSource.builtInProperties.getLastPrinted());
        LayoutEngine.writeDate(infoWriter, "\\revtim", infoSource.builtInProperties.getLastSavedTime());
        int legacyHash = infoSource.settings.writeProtection.legacyHash;
        // The legacy password hash is written as hex only when nonzero; updateHash refreshes
        // hashData before \*\passwordhash is written.
        if (legacyHash != 0) {
            infoWriter.openGroup("\\*\\password");
            infoWriter.writeHexInt(legacyHash);
            infoWriter.closeGroup();
        }
        WriteProtection protection = infoSource.settings.writeProtection;
        protection.updateHash();
        LayoutEngine.writeBinaryGroup(infoWriter, "\\*\\passwordhash", protection.hashData);
        infoWriter.closeGroup();
        Document propertySource = infoPart.document;
        // User properties are written only when hasExportableProperties accepts the collection,
        // and each property is again filtered by isExportable. A type-0 property is written as 1
        // or 0 from its Boolean value; any other type uses toString().
        if (LayoutWriter.hasExportableProperties(propertySource.getCustomProperties())) {
            infoWriter.openGroup("\\*\\userprops");
            for (DocumentProperty property : (Iterable<DocumentProperty>) propertySource.getCustomProperties()) {
                if (LayoutWriter.isExportable(property)) {
                    infoWriter.writeControlStr(0, "\\propname", property.name);
                    int type = property.getType();
                    infoWriter.writeNamedValue("\\proptype", DocumentKeywords.PROPERTY_TYPES.get(type));
                    if (StringUtil.isNotEmpty(property.linkSource)) {
                        infoWriter.writeControlStr(0, "\\linkval", property.linkSource);
                    }
                    infoWriter.writeControlStr(0, "\\staticval",
                            property.getType() == 0 ? ((Boolean) property.getValue()).booleanValue() ? "1" : "0" : property.toString());
                }
            }
            infoWriter.closeGroup();
        }
        RtfContext namespaceContext = this.context;
        NamespaceMap namespaces = namespaceContext.part.namespaces;
        // The namespace table lists each uri with the id that writeNamespaceId writes for smart
        // tags.
        if (namespaces.count != 0) {
            namespaceContext.writer.getClass();
            this.context.writer.openGroup("\\*\\xmlnstbl");
            Iterator iterator = namespaces.iterator();
            while (true) {
                MapIterator entries = (MapIterator) iterator;
                if (!entries.hasNext()) {
                    break;
                }
                Map.Entry entry = (Map.Entry) entries.next();
                this.context.writer.openEntry();
                int namespaceId = (Integer) entry.getValue();
                this.context.writer.writeControlInt(namespaceId, "\\xmlns");
                String uri = (String) entry.getKey();
                this.context.writer.writeControlText(0, uri);
                this.context.writer.closeGroup();
            }
            this.context.writer.closeGroup();
            this.context.writer.getClass();
        }
        PropertyWriter settingsWriter = this.propertyWriter;
        RtfContext settingsContext = (RtfContext) settingsWriter.owner;
        settingsContext.writer().getClass();
        StyleOps documentSettings = settingsWriter.getDocumentSettings();
        // Each stored document setting is written with the keyword SettingKeywords maps its key to
        // and its value converted to an int.
        for (int index = 0; index < documentSettings.getCount(); index++) {
            int key = documentSettings.keyAt(index);
            String keyword = SettingKeywords.KEYWORDS.get(key);
            int value = ValueConverter.toInt(documentSettings.valueAt(index));
            settingsContext.writer.writeControlInt(value, keyword);
        }
        LayoutEngine.writeDocumentSettings(this.context);
        RtfContext backgroundContext = this.context;
        Shape background = backgroundContext.part.document.background;
        // The page background shape, when present, is written with its properties and body inside
        // \*\background.
        if (background != null) {
            backgroundContext.writer.getClass();
            this.context.writer.openGroup("\\*\\background");
            ShapeWriter shapeWriter = this.context.shapeWriter;
            shapeWriter.writeShapeProperties(background, true);
            shapeWriter.writeShapeBody(background);
            this.context.writer.closeGroup();
            this.context.writer.getClass();
        }
        RtfContext variablesContext = this.context;
        if (variablesContext.part.document.variables.entries.count > 0) {
            variablesContext.writer.getClass();
        }
        // Each document variable becomes a \*\docvar group holding two sub-groups, the name then
        // the value.
        Iterator variables = this.context.part.document.variables.entries.iterator();
        while (true) {
            MapIterator entries = (MapIterator) variables;
            if (!entries.hasNext()) {
                break;
            }
            Map.Entry entry = (Map.Entry) entries.next();
            this.context.writer.openGroup("\\*\\docvar");
            this.context.writer.openEntry();
            this.context.writer.writeControlText(0, (String) entry.getKey());
            this.context.writer.closeGroup();
            this.context.writer.openEntry();
            this.context.writer.writeControlText(0, (String) entry.getValue());
            this.context.writer.closeGroup();
            this.context.writer.closeGroup();
        }
        RtfContext variablesEndContext = this.context;
        if (variablesEndContext.part.document.variables.entries.count > 0) {
            variablesEndContext.writer.getClass();
        }
        this.context.writer.reset();
        // Everything written so far forms the header; the body collected in stream during
        // traversal is copied here, so everything after this lands after the body.
        this.stream.writeTo(this.story);
        RtfContext themeContext = this.context;
        // Theme data is embedded only for far-east output when a theme exists: the theme is
        // written into a package, saved to memory and written byte by byte as hex inside
        // \*\themedata.
        if (themeContext.usesFarEast()) {
            Document themeSource = themeContext.part.document;
            if (themeSource.theme != null) {
                PackageContext packageContext = new PackageContext();
                packageContext.part = new WriteContext(themeSource, null, "", new SaveOptions(20));
                PartWriter partWriter = new ThemePartWriter(packageContext, null);
                PackageContext writerContext = partWriter.context;
                ThemePartWriter.writeTheme(themeSource.theme, partWriter, false);
                StringUtil.prepareForSave((PackageBase) (ZipPackage) writerContext.zipPackage, true);
                PackageNormalizer.normalize((PackageBase) (ZipPackage) writerContext.zipPackage, true);
                StreamReader themeStream = new StreamReader(0);
                ((ZipPackage) writerContext.zipPackage).save(themeStream);
                byte[] themeBytes = themeStream.toArray();
                RtfBuilder themeWriter = themeContext.writer;
                themeWriter.openGroup("\\*\\themedata");
                themeWriter.writeLineBreak();
                int column = 10;
                for (int index = 0; index < themeBytes.length; index++) {
                    themeWriter.writeHexByte(themeBytes[index]);
                    if (++column == 129) {
                        column = 0;
                    }
                }
                themeWriter.closeGroup();
            }
        }
        RtfContext latentContext = this.context;
        RtfBuilder latentWriter = latentContext.writer;
        LatentStyles latentStyles = latentContext.part.document.styles.latentStyles;
        // Writes the latent style defaults, then one entry per exception whose id has a name in
        // LATENT_NAMES; each entry writes only the attributes that differ from the defaults, then
        // the name and a semicolon. Example: with default priority 99, an exception with priority
        // 9 and otherwise default values writes \lsdpriority9 and its name.
        latentWriter.openGroup("\\*\\latentstyles");
        latentWriter.writeControlInt(latentStyles.count, "\\lsdstimax");
        latentWriter.writeBoolValue("\\lsdlockeddef", latentStyles.lockedDefault);
        latentWriter.writeBoolValue("\\lsdsemihiddendef", latentStyles.semiHiddenDefault);
        latentWriter.writeBoolValue("\\lsdunhideuseddef", latentStyles.unhideWhenUsedDefault);
        latentWriter.writeBoolValue("\\lsdqformatdef", latentStyles.quickFormatDefault);
        latentWriter.writeControlInt(latentStyles.priorityDefault, "\\lsdprioritydef");
        latentWriter.openGroup("\\lsdlockedexcept");
        int exceptionIndex = 0;
        while (true) {
            SortedIntMap exceptions = latentStyles.exceptions;
            if (exceptionIndex >= exceptions.size) {
                break;
            }
            LatentStyleException exception = (LatentStyleException) exceptions.valueAt(exceptionIndex);
            int styleId = exception.id;
            String name = StyleNames.LATENT_NAMES.getOrDefault(styleId, "");
            if (StringUtil.isNotEmpty(name)) {
                boolean semiHidden = exception.semiHidden;
                if (semiHidden != latentStyles.semiHiddenDefault) {
                    latentWriter.writeBoolValue("\\lsdsemihidden", semiHidden);
                }
                boolean unhideWhenUsed = exception.unhideWhenUsed;
                if (unhideWhenUsed != latentStyles.unhideWhenUsedDefault) {
                    latentWriter.writeBoolValue("\\lsdunhideused", unhideWhenUsed);
                }
                boolean quickFormatDefault = latentStyles.quickFormatDefault;
                boolean quickFormat = exception.quickFormat;
                if (quickFormat != quickFormatDefault) {
                    latentWriter.writeBoolValue("\\lsdqformat", quickFormat);
                }
                int priorityDefault = latentStyles.priorityDefault;
                int priority = exception.priority;
                if (priority != priorityDefault) {
                    latentWriter.writeControlInt(priority, "\\lsdpriority");
                }
                boolean lockedDefault = latentStyles.lockedDefault;
                boolean locked = exception.locked;
                if (locked != lockedDefault) {
                    latentWriter.writeBoolValue("\\lsdlocked", locked);
                }
                latentWriter.writeControlText(0, name);
                latentWriter.writeSemicolon();
            }
            exceptionIndex++;
        }
        latentWriter.closeGroup();
        latentWriter.closeGroup();
        // The data store is written when custom XML parts exist or raw data was kept, and parts
        // take precedence. Parts are saved as a compound file with an MsoDataStore storage,
        // wrapped in a binary header and trailer, and hex-encoded; otherwise the kept bytes are
        // written unchanged.
        if (((ArrayList) document.customXmlParts.parts).size() > 0 || (byte[]) document.customXmlParts.data != null) {
            this.context.writer.getClass();
            this.context.writer.openGroup("\\*\\datastore");
            this.context.writer.writeLineBreak();
            byte[] data;
            if (((ArrayList) document.customXmlParts.parts).size() > 0) {
                CustomXmlParts parts = document.customXmlParts;
                DataStoreSettings settings = CustomXmlWriter.SETTINGS;
                CompoundFile file = new CompoundFile(new Guid("88d96a0c-f192-11d4-a65f-0040963251e5"));
                Storage storage = CustomXmlWriter.toStorage(parts);
                file.getRoot().addStorage("MsoDataStore", storage);
                StreamReader fileStream = new StreamReader(0);
                file.save(fileStream);
                byte[] fileBytes = fileStream.toArray();
                StreamReader dataStream = new StreamReader(0);
                BinaryWriter binaryWriter = new BinaryWriter(dataStream, 0);
                binaryWriter.writeLong(8589935873L);
                binaryWriter.writeInt(24);
                binaryWriter.writeBytes(TextEncoding.forCodePage(20127).encode("Msxml2.SAXXMLReader.6.0"));
                binaryWriter.writeByte((byte) 0);
                binaryWriter.writeLong(0L);
                // The compound file bytes are preceded by their length and followed by the
                // trailer.
                binaryWriter.writeInt(fileBytes.length);
                int length = fileBytes.length;
                binaryWriter.stream.write(fileBytes, 0, length);
                binaryWriter.writeLong(1281L);
                data = dataStream.toArray();
            } else {
                data = (byte[]) document.customXmlParts.data;
            }
            this.context.writer.writeHexBytes(data);
            this.context.writer.closeGroup();
        }
        // Closes the outermost group opened after the output switch.
        this.context.writer.closeGroup();
        this.context.writer.reset();
    }

    /**
     * Numbers linked shape chains before any output: shapes are copied into a SortedIntMap by key
     * so chains are handled in key order, and each shape from a chain head onward, following
     * getNextShapeId, gets shape property 128 set to a running id. Each chain's ids start at
     * (chainCount + 1) << 16, as + binds tighter than <<: the first chain gets 65536, 65537 and so
     * on, the second starts at 131072.
     */
    @Override
    public final void visitDocumentStart(Document document) {
        RtfContext context = this.context;
        ShapeWriter shapeWriter = context.shapeWriter;
        shapeWriter.getClass();
        SortedIntMap shapes = new SortedIntMap();
        EntryCursor cursor = context.part.shapesById.cursor();
        while (cursor.moveNext()) {
            shapes.put(cursor.getKey(), cursor.getValue());
        }
        for (int index = 0; index < shapes.size; index++) {
            ShapeBase shape = (ShapeBase) shapes.valueAt(index);
            if (ShapeWriter.isChainHead(shape)) {
                int chainId = shapeWriter.chainCount + 1 << 16;
                while (shape != null) {
                    int nextChainId = chainId + 1;
                    shape.setShapeProperty(128, chainId);
                    int nextShapeId = shape.getNextShapeId();
                    // A next id of 0 ends the chain.
                    if (nextShapeId != 0) {
                        shape = (Shape) ((RtfContext) shapeWriter.context).part.shapesById.get(nextShapeId);
                    } else {
                        shape = null;
                    }
                    chainId = nextChainId;
                }
                shapeWriter.chainCount++;
            }
        }
    }

    @Override
    public final int visitEditableRangeEnd(EditableRangeEnd rangeEnd) {
        // Same placement rule as bookmarks, but with no isInside() check, so editable range
        // markers are written or queued even while isInside() is true.
        if (rangeEnd.getPlacement() == 6) {
            LayoutEngine.writeEditableRangeEnd(context, rangeEnd);
        } else {
            ListUtil.add(this.pendingNodes, rangeEnd);
        }
        return 0;
    }

    @Override
    public final int visitEditableRangeStart(EditableRangeStart rangeStart) {
        if (rangeStart.getPlacement() == 6) {
            LayoutEngine.writeEditableRangeStart(context, rangeStart);
        } else {
            ListUtil.add(this.pendingNodes, rangeStart);
        }
        return 0;
    }

    /**
     * Closes a field according to its type, then restores formatting when the field spanned
     * paragraphs or sections. Types 4 and 9 finish the index and table-of-contents entries begun
     * in visitFieldStart, 56 closes an object written by visitFieldSeparator, 90, 53 and 54 supply
     * a result if none exists, and every other type uses the ordinary field end.
     */
    @Override
    public final int visitFieldEnd(FieldEnd fieldEnd) {
        int type = fieldEnd.fieldType;
        // Type 67 clears the flag its separator set.
        if (type == 67) {
            this.context.insideFieldResult = false;
        }
        boolean z = true;
        String entryText = null;
        if (type != 4) {
            if (type != 9) {
                if (type != 56) {
                    if (type != 90 && type != 53 && type != 54) {
                        // The flag passed is resultUpdated || hasSeparator(), false only when
                        // neither holds.
                        this.context.fieldWriter.writeFieldEnd(!fieldEnd.resultUpdated && !fieldEnd.hasSeparator() ? false : z);
                    } else {
                        // When these types have no separator, a separator and the field's plain
                        // code text, or its result when there is no code range, are written as a
                        // run so the field still has a result; the end is then written with true.
                        if (!fieldEnd.hasSeparator()) {
                            Field field = fieldEnd.getField();
                            this.context.fieldWriter.writeFieldSeparator();
                            RunFormat format = LayoutWriter.resolveRunFormat(fieldEnd, 1);
                            NodeRange codeRange = field.getCodeRange();
                            String text;
                            if (codeRange != null) {
                                TextOptions options = new TextOptions();
                                options.plainText = true;
                                text = RangeText.extract(codeRange, options);
                            } else {
                                text = field.getResult(true);
                            }
                            writeMathRun(format, text);
                        }
                        this.context.fieldWriter.writeFieldEnd(true);
                    }
                } else if (isWithinField(fieldEnd)) {
                    RtfContext context = this.context;
                    context.writer.closeGroup();
                    context.writer.closeGroup();
                } else {
                    this.context.fieldWriter.writeFieldEnd(!fieldEnd.resultUpdated && !fieldEnd.hasSeparator() ? false : z);
                }
            } else {
                // Table-of-contents entry: writes a \tc group, or \tcn when the field omits page
                // numbers, holding the entry range, level, identifier and extra text.
                endSuppressed();
                if (!isInside()) {
                    TcField tocField = (TcField) FieldFactory.create(this.currentField, null, fieldEnd);
                    NodeRange entryRange = tocField.entryRange;
                    tocField.ensureParsed();
                    String identifier = tocField.code.getSwitchValue("\\f", false);
                    int level = tocField.level;
                    boolean omitPageNumber = tocField.omitsPageNumber();
                    tocField.ensureParsed();
                    // Arguments after the first are joined into the entry text, each preceded by a
                    // space and escaped.
                    if (tocField.code.arguments.size() > 1) {
                        StringBuilder builder = new StringBuilder();
                        int index = 1;
                        while (true) {
                            tocField.ensureParsed();
                            if (index >= tocField.code.arguments.size()) {
                                break;
                            }
                            builder.append(' ');
                            tocField.ensureParsed();
                            StringEscaper.appendEscaped(tocField.code.getArgument(index, true, false), builder);
                            index++;
                        }
                        entryText = builder.toString();
                    }
                    String keyword = !omitPageNumber ? "\\tc" : "\\tcn";
                    this.context.writer.openGroup(keyword);
                    FieldStart start = this.currentField;
                    RangeBound startBound = entryRange.start;
                    // Only _Toc bookmarks lying between the field start and the entry range, and
                    // between the range end and the field end, are written around the entry.
                    endTocBookmarks(start, false, startBound.node, startBound.isInclusive());
                    // The entry range is visited with this writer, so its runs are written through
                    // visitRun and the other visit methods.
                    entryRange.visit(this, new TocRangeFilter(entryRange, true, true));
                    RangeBound endBound = entryRange.end;
                    endTocBookmarks(endBound.node, endBound.isAfterNode(), fieldEnd, false);
                    if (level != 1) {
                        this.context.writer.writeControlInt(level, "\\tcl");
                    }
                    if (StringUtil.isNotEmpty(identifier)) {
                        // The identifier is written as its first char's code: \f C gives \tcf67.
                        // \tcl is written only for levels other than 1.
                        this.context.writer.writeControlInt(identifier.charAt(0), "\\tcf");
                    }
                    if (StringUtil.isNotEmpty(entryText)) {
                        this.context.writer.writeControlText(0, entryText);
                    }
                    this.context.writer.closeGroup();
                }
                // Closes the entry group opened by visitFieldStart, whether or not the \tc group
                // was written.
                this.context.writer.closeGroup();
            }
        } else {
            // Index entry: writes an \xe group holding the entry range, then bold, italic, entry
            // type, cross-reference, page range and yomi values when present.
            endSuppressed();
            if (!isInside()) {
                Field indexField = (XeField) FieldFactory.create(this.currentField, null, fieldEnd);
                indexField.ensureParsed();
                FieldCode code = indexField.code;
                FieldArgument argument = code.getArgumentAt(0);
                NodeRange entryRange;
                // Without a first argument the entry range covers a single new empty run, so the
                // \xe group holds no entry text.
                if (argument != null) {
                    entryRange = argument.range;
                } else {
                    Run emptyRun = new Run(((FieldStart) code.owner.bounds.startNode).getDocument());
                    entryRange = new NodeRange(emptyRun, true, emptyRun, false, null);
                }
                indexField.ensureParsed();
                indexField.code.getArgument(0, true, false);
                indexField.ensureParsed();
                boolean bold = indexField.code.hasSwitch("\\b");
                indexField.ensureParsed();
                boolean italic = indexField.code.hasSwitch("\\i");
                indexField.ensureParsed();
                String entryType = indexField.code.getSwitchValue("\\f", false);
                FieldDataHelper.checkEntryType(entryType);
                indexField.ensureParsed();
                String pageRange = indexField.code.getSwitchValue("\\r", false);
                indexField.ensureParsed();
                FieldCode switchCode = indexField.code;
                if (switchCode.findSwitch("\\t") == null) {
                    Run emptyRun = new Run(((FieldStart) switchCode.owner.bounds.startNode).getDocument());
                    new NodeRange(emptyRun, true, emptyRun, false, null);
                }
                indexField.ensureParsed();
                String crossReference = indexField.code.getSwitchValue("\\t", false);
                indexField.ensureParsed();
                String yomi = indexField.code.getSwitchValue("\\y", false);
                this.context.writer.openGroup("\\xe");
                // While set, runs in the entry are written with text style 4; it is cleared right
                // after the range is visited.
                inFieldText = true;
                entryRange.visit(this, new IndexRangeFilter(entryRange, true, true));
                inFieldText = false;
                if (bold) {
                    this.context.writer.writeWord("\\bxe");
                }
                if (italic) {
                    this.context.writer.writeWord("\\ixe");
                }
                if (StringUtil.isNotEmpty(entryType)) {
                    // As for \tcf, the entry type's first char code is written: \f A gives \xef65.
                    this.context.writer.writeControlInt(entryType.charAt(0), "\\xef");
                }
                if (StringUtil.isNotEmpty(crossReference)) {
                    this.context.writer.openGroup("\\txe");
                    this.context.writer.writeRaw(crossReference);
                    this.context.writer.closeGroup();
                }
                if (StringUtil.isNotEmpty(pageRange)) {
                    this.context.writer.openGroup("\\rxe");
                    this.context.writer.writeRaw(pageRange);
                    this.context.writer.closeGroup();
                }
                if (StringUtil.isNotEmpty(yomi)) {
                    this.context.writer.writeNamedValue("\\yxe", yomi);
                }
                this.context.writer.closeGroup();
            }
            // Closes the entry group opened by visitFieldStart, whether or not the \xe group was
            // written.
            this.context.writer.closeGroup();
        }
        // Pops the start pushed by visitFieldStart for this field.
        BaseNode4 start = (FieldStart) fieldStack.pop();
        Paragraph startParagraph = (Paragraph) start.getAncestor(8);
        Paragraph endParagraph = (Paragraph) fieldEnd.getAncestor(8);
        // If the field began in another paragraph or section, visitParagraphStart and
        // visitSectionStart run again for the end's paragraph and section, so their properties are
        // written again after the field.
        if (startParagraph != endParagraph) {
            visitParagraphStart(endParagraph);
        }
        Section startSection = (Section) start.getAncestor(2);
        Section endSection = (Section) fieldEnd.getAncestor(2);
        if (startSection != endSection) {
            visitSectionStart(endSection);
        }
        return 0;
    }

    /**
     * Writes a field separator, preceded by the field's binary data when the type supports it. For
     * a type-56 field whose chars isWithinField accepts, it instead turns the code text captured
     * since visitFieldStart into an \object group and opens \result for the field's result.
     */
    @Override
    public final int visitFieldSeparator(GroupNode separator) {
        // Type 67 sets the flag that its field end clears.
        if (separator.fieldType == 67) {
            this.context.insideFieldResult = true;
        }
        this.context.writer.getClass();
        // The collector scans the whole document on first use and is kept for every later
        // separator.
        if (fieldCollector == null) {
            (fieldCollector = new FieldCollector(23)).collect(this.context.part.document);
        }
        Field field = (Field) MapUtil.getValue(fieldCollector.fields, separator);
        if (FieldDataHelper.supportsData(separator.fieldType) && FieldDataHelper.hasData(field)) {
            BinaryWriter dataWriter = new BinaryWriter(new StreamReader(0), 0);
            if (fieldCollector == null) {
                (fieldCollector = new FieldCollector(23)).collect(this.context.part.document);
            }
            FieldDataHelper.writeData(dataWriter, (Field) MapUtil.getValue(fieldCollector.fields, separator));
            byte[] bytes = ((StreamReader) dataWriter.stream).toArray();
            // The data is written as lowercase hex text in \*\datafield.
            String hex = StringUtil.toHex(0, bytes, bytes.length, false);
            this.context.writer.writeControlStr(0, "\\*\\datafield", hex.toLowerCase());
        }
        int type = separator.fieldType;
        // Equivalent to type == 56 && isWithinField(separator).
        if (type == 56 && (type != 56 || isWithinField(separator))) {
            RtfContext context = this.context;
            String code = this.objectText.toString();
            RtfBuilder writer = context.writer;
            writer.openGroup("\\object");
            LinkInfo link = new LinkInfo();
            // Parses the captured code: argument 0 is the class, 1 the file name and 2 the item,
            // each an empty string when absent; the \a switch marks an automatic link.
            FieldCode parser = new FieldCode(code, new FieldParseOptions());
            String progId = parser.getArgument(0, true, true);
            link.progId = progId == null ? "" : progId;
            String fileName = parser.getArgument(1, true, true);
            link.fileName = fileName == null ? "" : fileName;
            String item = parser.getArgument(2, true, true);
            link.item = item != null ? item : "";
            link.autoUpdate = parser.hasSwitch("\\a");
            // Integer.MIN_VALUE is the failed-parse result, so link.format keeps its default when
            // \f is missing or not a number.
            int format = NumberParser.tryParse(parser.getSwitchValue("\\f", true));
            if (format != Integer.MIN_VALUE) {
                link.format = format;
            }
            link.updateMode = LinkInfo.getUpdateMode(parser.switches);
            writer.writeWord(link.autoUpdate ? "\\objautlink" : "\\objlink");
            // The update keyword is written when the update mode is nonzero or the code contains
            // \p surrounded by spaces.
            if (link.updateMode != 0 || StringUtil.contains(code, " \\p ", false)) {
                LayoutEngine.writeObjectUpdate(writer, link.updateMode);
            }
            writer.writeControlStr(0, "\\*\\objclass", link.progId);
            Storage storage = separator.oleObject.storage;
            // Object data is written only when the separator's OLE object has a storage.
            if (storage != null) {
                LayoutEngine.writeObjectData(writer, new ObjectDataInfo(link.progId, storage, null));
            }
            writer.openGroup("\\result");
            // Capture stops and the buffer is cleared; the runs that follow form the visible
            // result inside \result.
            capturingObject = false;
            this.objectText.setLength(0);
            return 0;
        }
        this.context.fieldWriter.writeFieldSeparator();
        return 0;
    }

    /**
     * Pushes the start for visitFieldEnd, then chooses how the field opens: types 4 and 9 open an
     * entry group with the resolved run format plus property 130 and call beginSuppressed; a
     * type-56 field accepted by isWithinField opens nothing and starts capturing its code text;
     * every other field gets an ordinary field start with its locked and dirty flags.
     */
    @Override
    public final int visitFieldStart(FieldStart start) {
        fieldStack.push(start);
        context.writer.getClass();
        int type = start.fieldType;
        if (type != 4 && type != 9) {
            if (type != 56) {
                context.fieldWriter.writeFieldStart(start.locked, start.dirty);
                return 0;
            }
            if (isWithinField(start)) {
                capturingObject = true;
                return 0;
            }
            context.fieldWriter.writeFieldStart(start.locked, start.dirty);
            return 0;
        }
        RunFormat format = LayoutWriter.resolveRunFormat(start, 0);
        context.writer.openEntry();
        format.putProperty(130, BoolValues.TRUE_VALUE);
        context.charFormatWriter.writeRunProperties(format);
        // currentField is replaced only when isInside() is false, so an entry met while isInside()
        // holds keeps the outer start.
        if (!isInside()) {
            this.currentField = start;
        }
        beginSuppressed();
        return 0;
    }

    /**
     * Writes queued markers into the note, closes the \footnote group, writes the rest of a custom
     * mark after its first char, closes the reference entry and restores the table state saved at
     * the start. Example: for mark xy, x is written before \footnote and y after it.
     */
    @Override
    public final int visitFootnoteEnd(FlagNode footnote) {
        flushPending();
        this.context.writer.closeGroup();
        if (!footnote.isAuto) {
            RtfBuilder writer = this.context.writer;
            String mark = footnote.referenceMark;
            writer.writeControlText(0, mark.substring(1, mark.length()));
        }
        this.context.writer.closeGroup();
        this.context.writer.getClass();
        tableState = (TableState) stateStack.pop();
        return 0;
    }

    /**
     * Saves table state, counts the note by type (0 in footnoteCount, 1 in endnoteCount, anything
     * else throws), then opens an entry with the reference's run format and writes the mark:
     * \chftn for automatic numbering, a carriage-return word when the mark equals the paragraph
     * mark, otherwise its first char. The \footnote group opened last is closed by
     * visitFootnoteEnd.
     */
    @Override
    public final int visitFootnoteStart(FlagNode footnote) {
        pushState();
        int footnoteType = footnote.footnoteType;
        boolean z = true;
        if (footnoteType != 0) {
            if (footnoteType != 1) {
                throw new IllegalStateException("Unknown footnote type.");
            }
            context.endnoteCount++;
        } else {
            context.footnoteCount++;
        }
        context.writer.getClass();
        context.writer.openEntry();
        context.charFormatWriter.writeFormat(LayoutWriter.resolveRunFormat(footnote, 0), true);
        if (footnote.isAuto) {
            context.writer.writeWord("\\chftn");
        } else if (StringUtil.equalsOrdinal(footnote.referenceMark, ControlChars.PARAGRAPH_MARK)) {
            context.writer.writeWord("\r");
        } else {
            footnote.referenceMark.getClass();
            context.writer.writeControlText(0, Character.toString(footnote.referenceMark.charAt(0)));
        }
        context.writer.openGroup("\\footnote");
        // \ftnalt is flagged only for type 1.
        context.writer.writeControlFlag("\\ftnalt", footnote.footnoteType != 1 ? false : z);
        return 0;
    }

    /**
     * Writes a \*\formfield group with the shared properties, then type-specific ones: type 70 the
     * text input settings, 71 the check box size and checked state, 83 the drop-down items when
     * there are any; other types throw. Types FormFieldTypes does not support return 1 without
     * writing anything.
     */
    @Override
    public final int visitFormField(FormField formField) {
        if (isInside()) {
            return 0;
        }
        if (!FormFieldTypes.isSupported(formField.getType())) {
            return 1;
        }
        this.context.writer.getClass();
        RtfBuilder writer = this.context.fieldWriter.context.writer;
        writer.openGroup("\\*\\formfield");
        FormFieldData data = formField.data;
        writer.writeControlInt(formField.getFieldKind(), "\\fftype");
        writer.writeControlFlag("\\ffownhelp", (Boolean) data.getFieldProperty(21112));
        writer.writeControlFlag("\\ffownstat", (Boolean) data.getFieldProperty(21132));
        // \ffprot is flagged when the field is not enabled.
        writer.writeControlFlag("\\ffprot", !data.isEnabled());
        writer.writeControlFlag("\\ffrecalc", (Boolean) data.getFieldProperty(21000));
        writer.writeControlStr(0, "\\*\\ffname", data.getName());
        writer.writeControlStr(0, "\\*\\ffhelptext", (String) data.getFieldProperty(21110));
        writer.writeControlStr(0, "\\*\\ffstattext", (String) data.getFieldProperty(21130));
        writer.writeControlStr(0, "\\*\\ffentrymcr", (String) data.getFieldProperty(21090));
        writer.writeControlStr(0, "\\*\\ffexitmcr", (String) data.getFieldProperty(21100));
        writer.writeControlInt(FieldFactory.getResultIndex(data, formField.getFieldKind()), "\\ffres");
        int type = formField.getType();
        if (type != 70) {
            if (type != 71) {
                if (type != 83) {
                    throw new IllegalStateException("Unknown form field type.");
                }
                if (data.getDropDownItems().items.size() > 0) {
                    writer.writeWord("\\ffhaslistbox");
                    writer.writeControlInt(data.getDropDownSelectedIndex(), "\\ffdefres");
                    for (int index = 0; index < data.getDropDownItems().items.size(); index++) {
                        writer.writeControlStr(0, "\\*\\ffl", data.getDropDownItems().get(index));
                    }
                }
            } else {
                // \ffsize1 is flagged when property 21040 is false.
                writer.writeControlFlag("\\ffsize1", !(Boolean) data.getFieldProperty(21040));
                writer.writeControlInt((Integer) data.getFieldProperty(21030), "\\ffhps");
                writer.writeControlInt(data.isChecked() ? 1 : 0, "\\ffdefres");
            }
        } else {
            writer.writeControlInt(data.getTextInputType(), "\\fftypetxt");
            writer.writeControlInt(data.getMaxLength(), "\\ffmaxlen");
            writer.writeControlStr(0, "\\*\\ffdeftext", (String) data.getFieldProperty(21140));
            writer.writeControlStr(0, "\\*\\ffformat", (String) data.getFieldProperty(21150));
        }
        writer.closeGroup();
        return 0;
    }

    /**
     * Entry point: applies the default setting and then the combined base and override settings,
     * builds the shared RtfContext and its writers around one RtfBuilder, points the builder at
     * the in-memory body stream, runs the traversal with accept(this) and returns the RTF content
     * type. The header is written only when visitDocumentEnd runs at the end of that traversal.
     */
    @Override
    public final TokenKind beginWrite(WriteContext part) {
        part.applySetting(part.defaultSetting);
        // Applied after the default, so the combined settings win wherever both set a value.
        part.applySetting(WriteContext.combine(part.baseSetting, part.overrideSetting));
        Document document = part.document;
        document.getClass();
        story = part.output;
        this.stream = new StreamReader(0);
        Object outputDefaults = RtfOutput.DEFAULT;
        StreamReader bodyStream = this.stream;
        RtfOutput output = new RtfOutput(bodyStream);
        RtfContext context = new RtfContext();
        context.fileNames = new ArrayList<>();
        context.extraFontMap = new IntObjectMap(0);
        context.extraFonts = new ArrayList<>();
        context.part = part;
        context.writer().getClass();
        context.fonts = EntryIterator.collectFonts(document);
        context.owner = this;
        Object builderDefaults = RtfBuilder.DEFAULTS;
        part.options.getClass();
        RtfBuilder builder = new RtfBuilder();
        NodeStack groups = builder.groupStack = new NodeStack();
        builder.output = output;
        // The group stack starts with one FALSE entry beneath every group opened later.
        groups.push(Boolean.FALSE);
        builder.encoding = TextEncoding.forCodePage(1252);
        context.writer = builder;
        CharacterFormatWriter charWriter = new CharacterFormatWriter(1);
        ArrayList pending = new ArrayList<>();
        charWriter.pending = pending;
        charWriter.context = context;
        charWriter.writer = builder;
        ColorTable colorWriter = new ColorTable(0);
        colorWriter.context = context;
        colorWriter.writer = builder;
        charWriter.colorWriter = colorWriter;
        BorderWriter borderWriter = new BorderWriter(7, (byte) 0);
        borderWriter.count = 0;
        borderWriter.context = context;
        borderWriter.writer = builder;
        charWriter.borderWriter = borderWriter;
        pending.clear();
        context.charFormatWriter = charWriter;
        ParagraphFormatWriter paragraphWriter = new ParagraphFormatWriter(0);
        paragraphWriter.context = context;
        context.paragraphFormatWriter = paragraphWriter;
        context.cellFormatWriter = new StyleWriter(context);
        context.rowFormatWriter = new StyleWriter(context);
        StyleWriter fieldWriter = new StyleWriter();
        fieldWriter.context = context;
        context.fieldWriter = fieldWriter;
        ShapeWriter shapeWriter = new ShapeWriter(17, (byte) 0);
        shapeWriter.context = context;
        shapeWriter.pictureWriter = new PictureWriter(context);
        shapeWriter.chainCount = 0;
        context.shapeWriter = shapeWriter;
        context.colorTable = new ColorTable(true);
        context.revisionAuthors = new StyledTextBuffer(true);
        context.protectedUsers = new StyledTextBuffer(9, (byte) 0);
        context.codePage = 1252;
        // Far-east output registers eight fixed font slots under the keys shown, using the default
        // font name except for the 65539 and 131075 slots.
        if (context.usesFarEast()) {
            FontInfoCollection fontInfos = document.getFontInfos();
            context.registerFont(65537, fontInfos, RunFormat.defaultFontName());
            context.registerFont(65539, fontInfos, "MS Mincho");
            context.registerFont(65540, fontInfos, RunFormat.defaultFontName());
            context.registerFont(65538, fontInfos, RunFormat.defaultFontName());
            context.registerFont(131073, fontInfos, RunFormat.defaultFontName());
            context.registerFont(131075, fontInfos, "MS Mincho");
            context.registerFont(131076, fontInfos, RunFormat.defaultFontName());
            context.registerFont(131074, fontInfos, RunFormat.defaultFontName());
        }
        this.context = context;
        PropertyWriter propertyWriter = new PropertyWriter();
        propertyWriter.owner = context;
        this.propertyWriter = propertyWriter;
        // The first TableState belongs to the main story; pushState creates the others.
        this.tableState = new TableState(context);
        stateStack = new NodeStack();
        capturingObject = false;
        objectText = new StringBuilder();
        // Each paragraph style with no base (12287) has its spacing before and after set again to
        // the values it already reports, before any formatting is written.
        for (StyleEntry2 style : (Iterable<StyleEntry2>) this.context.part.document.styles) {
            if (style.getType() == 1 && style.getBaseStyleIndex() == 12287) {
                style.formatting().setSpacingBefore(style.formatting().getSpacingBefore());
                style.formatting().setSpacingAfter(style.formatting().getSpacingAfter());
            }
        }
        // Decided once here and read by the stylesheet writer and visitParagraphStart.
        this.context.useAlternateFormat = document.styles.needsAlternateFormat();
        this.context.part.document.accept(this);
        return new TokenKind("application/rtf");
    }

    /**
     * Delegates the group shape end to the shape writer unless isInside() is true.
     */
    @Override
    public final int visitGroupShapeEnd(GroupShape group) {
        if (isInside()) {
            return 0;
        }
        context.shapeWriter.writeShapeEnd(group);
        context.writer.getClass();
        return 0;
    }

    /**
     * Delegates the group shape start to the shape writer unless isInside() is true.
     */
    @Override
    public final int visitGroupShapeStart(GroupShape group) {
        if (isInside()) {
            return 0;
        }
        context.writer.getClass();
        context.shapeWriter.writeShapeStart(group);
        return 0;
    }

    @Override
    public final void visitHeaderFooterEnd(HeaderFooter headerFooter) {
        // Writes queued markers first, then closes the group only for a header or footer that
        // visitHeaderFooterStart opened, one not linked to the previous section.
        flushPending();
        if (!headerFooter.isLinkedToPrevious()) {
            RtfContext context = this.context;
            context.inHeaderFooter = false;
            context.writer.closeGroup();
            this.context.writer.getClass();
        }
    }

    @Override
    public final int visitHeaderFooterStart(HeaderFooter headerFooter) {
        // A header or footer linked to the previous section writes nothing, and
        // visitHeaderFooterEnd closes no group for it.
        if (!headerFooter.isLinkedToPrevious()) {
            RtfContext context = this.context;
            context.inHeaderFooter = true;
            context.writer.getClass();
            RtfBuilder writer = this.context.writer;
            int kind = ExportRules.getHeaderFooterKind(headerFooter.headerFooterType);
            boolean mirrored = this.mirrored;
            IntStringMap keywords = DocumentKeywords.HEADER_FOOTER_KEYWORDS;
            // Kind 0 gives \headerl, 2 \footerl, 3 \footer or \footerr, 4 \headerf, 5 \footerf,
            // and any other kind \header or \headerr; the r forms are chosen when mirrored is set.
            writer.openGroup(kind != 0
                    ? kind != 2
                    ? kind != 3 ? kind != 4 ? kind != 5 ? mirrored ? "\\headerr" : "\\header" : "\\footerf" : "\\headerf"
                    : mirrored ? "\\footerr" : "\\footer" : "\\footerl" : "\\headerl");
        }
        return 0;
    }

    /**
     * Closes this node's group and, when the outermost math node ends, the \mmath group. The
     * single closeGroup matches the one group opened directly for types 0, 1 and 20 in
     * visitOfficeMathStart.
     */
    @Override
    public final void visitOfficeMathEnd(BaseNode2 math) {
        context.writer.closeGroup();
        mathDepth--;
        if (mathDepth == 0) {
            context.writer.closeGroup();
        }
    }

    @Override
    public final int visitOfficeMathStart(BaseNode2 math) {
        // \mmath opens only for the outermost math node. Every start raises the depth and every
        // end closes its group; the outermost end also closes \mmath.
        if (mathDepth == 0) {
            this.context.writer.openGroup("\\mmath");
        }
        mathDepth++;
        RtfContext context = this.context;
        RtfBuilder writer = context.writer;
        // Types 0, 1 and 20 open their groups here; the other listed types pass their keyword to
        // writeMathElement or writeMathArgument, and any unlisted type throws
        // IllegalStateException after mathDepth has already been raised.
        switch (math.properties.getMathObjectType()) {
            case 0:
                writer.openGroup("\\*\\moMath");
                break;
            case 1:
                {
                    RtfBuilder paraWriter = context.writer;
                    paraWriter.openGroup("\\*\\moMathPara");
                    StyleOps properties = math.properties;
                    // Paragraph-level math properties are written in \moMathParaPr only when there
                    // are any.
                    if (properties.getCount() > 0) {
                        paraWriter.openGroup("\\moMathParaPr");
                        LayoutEngine.writeMathProperties(properties, paraWriter);
                        paraWriter.closeGroup();
                    }
                    break;
                }
            case 2:
                LayoutEngine.writeMathElement(math, context, "\\macc");
                break;
            case 3:
                LayoutEngine.writeMathElement(math, context, "\\mbar");
                break;
            case 4:
                LayoutEngine.writeMathElement(math, context, "\\mborderBox");
                break;
            case 5:
                LayoutEngine.writeMathElement(math, context, "\\mbox");
                break;
            case 6:
                LayoutEngine.writeMathElement(math, context, "\\md");
                break;
            case 7:
                LayoutEngine.writeMathArgument(math, context, "\\mdeg");
                break;
            case 8:
                LayoutEngine.writeMathArgument(math, context, "\\me");
                break;
            case 9:
                LayoutEngine.writeMathElement(math, context, "\\meqArr");
                break;
            case 10:
                LayoutEngine.writeMathElement(math, context, "\\mf");
                break;
            case 11:
                LayoutEngine.writeMathArgument(math, context, "\\mden");
                break;
            case 12:
                LayoutEngine.writeMathArgument(math, context, "\\mnum");
                break;
            case 13:
                LayoutEngine.writeMathElement(math, context, "\\mfunc");
                break;
            case 14:
                LayoutEngine.writeMathArgument(math, context, "\\mfName");
                break;
            case 15:
                LayoutEngine.writeMathElement(math, context, "\\mgroupChr");
                break;
            case 16:
                LayoutEngine.writeMathArgument(math, context, "\\mlim");
                break;
            case 17:
                LayoutEngine.writeMathElement(math, context, "\\mlimLow");
                break;
            case 18:
                LayoutEngine.writeMathElement(math, context, "\\mlimUpp");
                break;
            case 19:
                LayoutEngine.writeMathElement(math, context, "\\mm");
                break;
            case 20:
                writer.openGroup("\\mmr");
                break;
            case 21:
                LayoutEngine.writeMathElement(math, context, "\\mnary");
                break;
            case 22:
                LayoutEngine.writeMathElement(math, context, "\\mphant");
                break;
            case 23:
                LayoutEngine.writeMathElement(math, context, "\\mrad");
                break;
            case 24:
                LayoutEngine.writeMathArgument(math, context, "\\msub");
                break;
            case 25:
                LayoutEngine.writeMathArgument(math, context, "\\msup");
                break;
            case 26:
                LayoutEngine.writeMathElement(math, context, "\\msPre");
                break;
            case 27:
                LayoutEngine.writeMathElement(math, context, "\\msSub");
                break;
            case 28:
                LayoutEngine.writeMathElement(math, context, "\\msSubSup");
                break;
            case 29:
                LayoutEngine.writeMathElement(math, context, "\\msSup");
                break;
            default:
                throw new IllegalStateException("Please report exception.");
        }
        return 0;
    }

    @Override
    public final void visitParagraphEnd(Paragraph paragraph) {
        if (isInside()) {
            return;
        }
        // The mark is skipped for paragraphs that skip it or whose mark is hidden; the row-end
        // block below still runs for them.
        if (!paragraph.skipsMark() && !paragraph.hasHiddenMark()) {
            this.context.writer.openEntry();
            this.context.charFormatWriter.writeFormat(paragraph.getBreakFormat(0), true);
            boolean endOfCell = paragraph.isEndOfCell();
            String par = "\\par";
            // A cell end writes \nestcell plus a \nonesttables group holding \par when more than
            // one table level is open, and \cell otherwise; a section end writes \sect, except for
            // the document's last paragraph, which gets \par.
            if (endOfCell) {
                if (this.tableState.nesting.size > 1) {
                    this.context.writer.writeWord("\\nestcell");
                    this.context.writer.openGroup("\\nonesttables");
                    this.context.writer.writeRaw("\\par");
                    this.context.writer.closeGroup();
                } else {
                    this.context.writer.writeWord("\\cell");
                }
            } else if (paragraph.isEndOfSection()) {
                this.context.writer.writeWord(!paragraph.isEndOfDocument() ? "\\sect" : par);
            } else {
                this.context.writer.writeWord("\\par");
            }
            this.context.writer.closeGroup();
        }
        // After the last cell of a row a row end follows, formatted with the paragraph's break
        // format plus the row formatting copied with 12; property 130 is set or removed to follow
        // row property 4520.
        if (paragraph.isEndOfCell() && paragraph.getParentCell().isLastCell()) {
            Row row = (Row) paragraph.getParentNode().getParentNode();
            RunFormat format = paragraph.getBreakFormat(0);
            row.rowFormat.copyTo(format, 12);
            if ((Boolean) row.rowFormat.getRowProperty(4520)) {
                format.setProperty(130, BoolValues.TRUE_VALUE);
            } else {
                format.removeProperty(130);
            }
            // Nested rows write their row definition at the row end inside \*\nesttableprops,
            // finished by \nestrow.
            if (this.tableState.nesting.size > 1) {
                this.context.writer.openGroup("\\*\\nesttableprops");
                TableState state = this.tableState;
                if (state.nesting.size > 1) {
                    state.writeRowDefinition(row);
                } else {
                    state.writer.writer().getClass();
                    RtfContext stateContext = state.writer;
                    stateContext.writer.reset();
                    RtfOutput stateOutput = stateContext.writer.output;
                    state.buffer.writeTo(stateOutput.sink.stream);
                }
                state.rowIndex++;
                this.context.charFormatWriter.writeFormat(format, true);
                this.context.writer.writeWord("\\nestrow");
                this.context.writer.closeGroup();
            } else {
                // For outer rows, a paragraph group set on the row is written first as \pard with
                // its 1-based \ipgp; then the definition buffered by visitRowStart is copied
                // again, followed by the table look and \row.
                if (row.rowFormat.hasRowProperty(5015)) {
                    int groupId = (Integer) row.rowFormat.getDirectRowProperty(5015);
                    this.context.writer.writeWord("\\pard");
                    RtfContext context = this.context;
                    context.writer.writeControlInt(context.part.document.paragraphGroups.entries.indexOfKey(groupId) + 1, "\\ipgp");
                }
                this.context.writer.openEntry();
                TableState state = this.tableState;
                if (state.nesting.size > 1) {
                    state.writeRowDefinition(row);
                } else {
                    state.writer.writer().getClass();
                    RtfContext stateContext = state.writer;
                    stateContext.writer.reset();
                    RtfOutput stateOutput = stateContext.writer.output;
                    state.buffer.writeTo(stateOutput.sink.stream);
                }
                state.rowIndex++;
                writeTableLook(row);
                this.context.charFormatWriter.writeFormat(format, true);
                this.context.writer.writeWord("\\row");
                this.context.writer.closeGroup();
            }
        }
        this.context.writer.getClass();
    }

    /**
     * Resets paragraph and character properties, then writes table membership, the paragraph
     * format, the cell's conditional style tokens, the style's run formatting and any list label,
     * and finally writes queued markers so they follow the paragraph properties.
     */
    @Override
    public final int visitParagraphStart(Paragraph paragraph) {
        if (isInside()) {
            return 0;
        }
        context.writer.getClass();
        TableState state = this.tableState;
        // After a nested table ends, the outer row definition buffered by visitRowStart is copied
        // again before the first paragraph that follows.
        if (state.needsRowReset) {
            RtfContext stateContext = state.writer;
            stateContext.writer.reset();
            RtfOutput stateOutput = stateContext.writer.output;
            state.buffer.writeTo(stateOutput.sink.stream);
            state.needsRowReset = false;
        }
        context.writer.writeWord("\\pard");
        context.writer.writeWord("\\plain");
        // \itap is the table depth: 0 outside tables, 1 in an ordinary cell, 2 in a cell of a
        // table nested in another table's cell; \intbl is flagged for any depth above 0.
        context.writer.writeControlFlag("\\intbl", this.tableState.nesting.size > 0);
        context.writer.writeControlInt(this.tableState.nesting.size, "\\itap");
        ParagraphFormat paragraphFormat = paragraph.getParagraphFormat(3);
        // For a revised paragraph, the revision's previous format is filled from the format 18
        // view before writing.
        if (paragraphFormat.hasRevision()) {
            paragraphFormat.getRevision().previousFormat = paragraph.getParagraphFormat(18);
        }
        context.paragraphFormatWriter.writeParagraphFormat(paragraphFormat, true, false);
        if (paragraph.getParentCell() != null) {
            // Writes the string pushed by visitCellStart for the innermost open cell.
            context.writer.writeWord((String) rowStyleTokens.peek());
        }
        // The same alternate-format choice as the stylesheet, so run formatting matches the
        // style's entry.
        RunFormat runFormat = context.useAlternateFormat ? paragraph.getStyleAt(0).runFormatAt(1) : paragraph.getStyleAt(0).runFormatAt(0);
        context.charFormatWriter.writeFormat(runFormat, true);
        if (paragraph.isListItem() || paragraph.hasListLabel()) {
            if (!paragraph.isListItem()) {
                paragraph.hasListLabel();
            }
            context.writer.openGroup("\\listtext");
            context.writer.writeWord("\\pard");
            context.writer.writeWord("\\plain");
            NumberingLevel level = paragraph.getListLevel(false);
            if (level.getStyleIndex() != 12287) {
                context.writer.writeControlInt(level.getStyleIndex(), "\\s");
            }
            context.paragraphFormatWriter.writeParagraphFormat(level.getParagraphFormat(), false, false);
            context.charFormatWriter.writeFormat(paragraph.getListLabel().getRunFormat(1, true), true);
            // The alternate label text is used only when the paragraph asks for it and its label
            // is not suppressed; either text is passed through LabelText.normalize.
            String label = paragraph.usesAlternateLabel() && !paragraph.paragraphData.isLabelSuppressed() ? LabelText.normalize(paragraph.getListLabel().alternateText) : LabelText.normalize(paragraph.getListLabel().text);
            context.writer.writeControlText(0, label);
            // The label is followed by a tab for trailing character 0, a space for 1, and nothing
            // for any other value.
            int trailingCharacter = level.getTrailingCharacter();
            if (trailingCharacter != 0) {
                if (trailingCharacter == 1) {
                    context.writer.writeControlText(0, ControlChars.SPACE);
                }
            } else {
                context.writer.writeControlText(0, ControlChars.TAB);
            }
            context.writer.closeGroup();
        }
        flushPending();
        return 0;
    }

    @Override
    public final void visitRowEnd(Row row) {
        if (isInside()) {
            return;
        }
        context.writer.getClass();
    }

    /**
     * For rows at depth 0 or 1 the row definition is rendered once into the table state's buffer
     * and copied to the output; the same buffer is copied again at the row end and after a nested
     * table closes. Nested rows write their definition only at the row end.
     */
    @Override
    public final void visitRowStart(Row row) {
        if (isInside()) {
            return;
        }
        this.context.writer.getClass();
        TableState state = this.tableState;
        if (state.nesting.size <= 1) {
            state.currentRow = row;
            // Saves the row count so visitTableEnd can restore it after a nested table inside this
            // row.
            state.savedRowCount = state.rowIndex;
            StreamReader rowBuffer = state.buffer;
            // The buffer is emptied and rewound first so it holds only this row's definition.
            rowBuffer.setLength(0L);
            rowBuffer.setPosition(0L);
            RtfContext stateContext = state.writer;
            stateContext.writer.reset();
            RtfBuilder writer = stateContext.writer;
            RtfOutput savedOutput = writer.output;
            // The builder writes through rowOutput while the definition is rendered, then gets its
            // original output back before the buffer is copied to it.
            writer.output = state.rowOutput;
            writer.column = 0L;
            state.writeRowDefinition(state.currentRow);
            writer.reset();
            writer.output = savedOutput;
            writer.column = 0L;
            rowBuffer.writeTo(savedOutput.sink.stream);
        }
        // The table look keywords follow for every row, nested or not.
        writeTableLook(row);
    }

    @Override
    public final int visitRun(TextRun run) {
        if (isInside()) {
            return 0;
        }
        // Captured object code text goes to objectText, escaped, instead of the output.
        if (capturingObject) {
            StringBuilder text = this.objectText;
            StringEscaper.appendEscaped(run.text, text);
            return 0;
        }
        RtfContext context = this.context;
        boolean continuesPrevious;
        // mergeWithPrevious is true only when this run and its previous sibling, of type 21, both
        // carry attribute 880 with the same groupId. Example: groupIds 3 and 3 merge, 3 and 4 do
        // not, and a first child never does.
        if (run.attributes.contains(880) && !run.isFirstChild() && run.previousSibling.getNodeType() == 21) {
            Inline previous = (TextRun) run.previousSibling;
            if (previous.attributes.contains(880)) {
                FontProperty current = (FontProperty) run.attributes.get(880);
                FontProperty prior = (FontProperty) previous.attributes.get(880);
                if (current.groupId == prior.groupId) {
                    continuesPrevious = true;
                } else {
                    continuesPrevious = false;
                }
            } else {
                continuesPrevious = false;
            }
        } else {
            continuesPrevious = false;
        }
        context.mergeWithPrevious = continuesPrevious;
        writeMathRun(LayoutWriter.resolveRunFormat(run, 1), run.text);
        return 0;
    }

    @Override
    public final void visitSectionEnd(Section section) {
        if (isInside()) {
            return;
        }
        // A section whose body has no children has that body visited again here; since
        // firstNodeSeen is already true, visitBodyStart returns 0 on that visit.
        if (!section.getBody().hasChildNodes()) {
            section.getBody().accept(this);
        }
        context.writer.getClass();
    }

    /**
     * Writes the section formatting; a revised section writes its accepted format, the revision
     * author's index and date, and then the unrevised format inside \*\oldsprops.
     */
    @Override
    public final void visitSectionStart(Section section) {
        if (isInside()) {
            return;
        }
        // Lets visitBodyStart treat the next body as the first in this section.
        firstNodeSeen = false;
        this.context.writer.getClass();
        PropertyWriter writer = this.propertyWriter;
        SectionFormat format = section.format;
        writer.getClass();
        if (format.hasRevision()) {
            SectionFormat revised = (SectionFormat) format.cloneFormat();
            revised.acceptRevision();
            writer.writeSectionFormat(revised, true);
            RevisionStamp revision = format.getRevision();
            RtfContext owner = (RtfContext) writer.owner;
            RtfBuilder builder = owner.writer;
            String author = (String) revision.author;
            builder.writeControlInt(owner.revisionAuthors.indexOf(author), "\\srauth");
            builder.writeControlInt(ParagraphJustification.toDateValue((TableWidth) revision.date), "\\srdate");
            owner.writer.getClass();
            builder.openGroup("\\*\\oldsprops");
            writer.writeSectionFormat(format, false);
            builder.closeGroup();
        } else {
            writer.writeSectionFormat(format, true);
        }
        this.context.writer.getClass();
        // Records whether odd and even pages differ, for the header and footer keywords chosen
        // afterwards.
        mirrored = section.getPageSetup().options.oddAndEvenPages;
    }

    @Override
    public final void visitShapeEnd(Shape shape) {
        if (isInside()) {
            return;
        }
        // Restores the table state that visitShapeStart saved for a shape with text content.
        if (shape.hasTextContent()) {
            tableState = (TableState) stateStack.pop();
        }
        context.shapeWriter.writeShapeEnd(shape);
        context.writer.getClass();
        BaseNode4 previous = shape.previousSibling;
        // Under the same previous-sibling test as visitShapeStart, which opened \mmathPict, two
        // groups are closed after the shape ends.
        if (previous != null && previous.getNodeType() == 35 && shape.shapeAttributes.containsKey(780)) {
            context.writer.closeGroup();
            context.writer.closeGroup();
        }
    }

    @Override
    public final int visitShapeStart(Shape shape) {
        if (!isInside()) {
            BaseNode4 previous = shape.previousSibling;
            // A shape whose previous sibling has type 35 and which carries attribute 780 is
            // wrapped in \mmathPict.
            if (previous != null && previous.getNodeType() == 35 && shape.shapeAttributes.containsKey(780)) {
                context.writer.openGroup("\\mmathPict");
            }
            context.writer.getClass();
            context.shapeWriter.writeShapeStart(shape);
            // A shape with text content gets its own table state, so tables in its text start at
            // depth zero.
            if (shape.hasTextContent()) {
                pushState();
            }
        }
        return 0;
    }

    @Override
    public final void visitSmartTagEnd(SmartTag tag) {
        // Writes an empty \*\xmlclose group unless isInside() is true.
        if (!isInside()) {
            context.writer.openGroup("\\*\\xmlclose");
            context.writer.closeGroup();
        }
    }

    @Override
    public final void visitSmartTagStart(SmartTag tag) {
        String uri = tag.uri;
        String element = tag.element;
        CustomXmlProperties properties = tag.properties;
        // Writes \*\xmlopen with the tag's namespace id and element name, then one \xmlattr group
        // per property with its own namespace id, name and value.
        if (!isInside()) {
            context.writer.openGroup("\\*\\xmlopen");
            writeNamespaceId("\\xmlns", uri);
            context.writer.writeControlStr(0, "\\factoidname", element);
            for (CustomXmlProperty property : (Iterable<CustomXmlProperty>) properties) {
                context.writer.openGroup("\\xmlattr");
                writeNamespaceId("\\xmlattrns", property.uri);
                context.writer.writeControlStr(0, "\\xmlattrname", property.name);
                context.writer.writeControlStr(0, "\\xmlattrvalue", property.value);
                context.writer.closeGroup();
            }
            context.writer.closeGroup();
        }
        // Queued markers are written even when isInside() is true.
        flushPending();
    }

    @Override
    public final int visitSpecialChar(ShapeNode2 specialChar) {
        if (isInside()) {
            return 0;
        }
        // Writes the char's text through writeMathRun like a run, using its resolved format with
        // flag 0.
        writeMathRun(LayoutWriter.resolveRunFormat(specialChar, 0), specialChar.text);
        return 0;
    }
}
