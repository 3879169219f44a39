/*
 * Base callback set for walking a document node tree, with one hook per node kind. Every start,
 * end and void visit hook does nothing, every int-returning hook returns 0, and visitStyleSet
 * returns null, so a subclass overrides only the node kinds it handles and keeps these defaults
 * for the rest. visitGlossaryStory forwards to visitStory, so one override of visitStory covers
 * both. The depth counter is the only shared state: increaseDepth raises it, exit lowers it, and
 * enter reports whether any level is open.
 */
package document.model;

public class DocumentVisitor {
    /**
     * Nesting counter that starts at 0. increaseDepth raises it and exit lowers it but stops at 0;
     * because the field is public, a direct write skips that floor.
     */
    public int depth;

    /**
     * Leaves depth at 0, so enter returns false until increaseDepth has been called.
     */
    public DocumentVisitor() {
    }

    public DocumentVisitor(OutputBuffer buffer, Object writer, IdentityTransform transform,
            WriterState writerState, MergeCellsHandler mergeHandler, TableHelper hyperlinks,
            DocumentWriter documentWriter, DocumentConverter noteConverter, NodeConverter nodeConverter) {
    }

    /**
     * Void start and end hooks like this one are pure notifications: the base class keeps no state
     * for them, and only the depth methods touch depth.
     */
    public void startSection(SectionNode node) {
    }

    public void startComment(CommentNode node) {
    }

    public void startFootnote(FootnoteNode node) {
    }

    /**
     * Like every int hook here, it returns 0 for any node. Start and end variants such as
     * visitTableRow and visitTableRowEnd are separate methods, so overriding one leaves the other
     * at this default.
     */
    public int visitFootnote(FootnoteNode node) {
        return 0;
    }

    /**
     * True while at least one increaseDepth call has not yet been matched by exit, and false at
     * depth 0. The method is final, so subclasses cannot change how depth is read.
     */
    public final boolean enter() {
        return this.depth > 0;
    }

    public int visitTableRow(TableRowNode node) {
        return 0;
    }

    public int visitListLevel(ContainerNode node) {
        return 0;
    }

    public int visitListLevelEnd(ContainerNode node) {
        return 0;
    }

    /**
     * Opens one nesting level. No upper bound is checked.
     */
    public final void increaseDepth() {
        this.depth++;
    }

    public int visitTableCell(TableCellNode node) {
        return 0;
    }

    /**
     * Closes one nesting level. At depth 0 it does nothing, so extra exits never make depth
     * negative: depth 1 becomes 0, and a further exit leaves it at 0.
     */
    public final void exit() {
        int i = this.depth;
        if (i > 0) {
            this.depth = i - 1;
        }
    }

    public int visitTableRowEnd(TableRowNode node) {
        return 0;
    }

    /**
     * Glossary stories go through visitStory, so this returns whatever visitStory returns, which
     * is 0 unless a subclass overrides one of the two methods.
     */
    public int visitGlossaryStory(GlossaryStoryNode node) {
        return visitStory(node);
    }

    public int visitTableCellEnd(TableCellNode node) {
        return 0;
    }

    public void startRun(RunNode node) {
    }

    public int visitRun(RunNode node) {
        return 0;
    }

    public int visitBorder(TextSpan node) {
        return 0;
    }

    public int visitRunStart(PrefixedNode node) {
        return 0;
    }

    public int visitRunEnd(PrefixedNode node) {
        return 0;
    }

    public int visitBookmarkStart(NamedElement node) {
        return 0;
    }

    public int visitBookmarkEnd(BookmarkEndNode node) {
        return 0;
    }

    public int visitBreak(BreakNode node) {
        return 0;
    }

    public int visit(BoundedNode node) {
        return 0;
    }

    public void startParagraph(ParagraphNode node) {
    }

    public int visitParagraph(ParagraphNode node) {
        return 0;
    }

    public int visitHyperlink(HyperlinkNode node) {
        return 0;
    }

    public int visitFieldStart(FieldStartNode node) {
        return 0;
    }

    public int visitFieldSeparator(FieldSeparatorNode node) {
        return 0;
    }

    public int visitHyperlinkEnd(HyperlinkNode node) {
        return 0;
    }

    public void startHeaderFooter(HeaderFooterNode node) {
    }

    public void endHeaderFooter(HeaderFooterNode node) {
    }

    public int visitFieldEnd(FieldEndNode node) {
        return 0;
    }

    public int visitFlagNode(FlagNode node) {
        return 0;
    }

    public int visitTabStop(GroupNode node) {
        return 0;
    }

    public int visitFont(CharacterNode node) {
        return 0;
    }

    public int visitNote(GroupShapeNode node) {
        return 0;
    }

    public int visitStructure(ComputedNode node) {
        return 0;
    }

    public int visitStructureEnd(ComputedNode node) {
        return 0;
    }

    public int visitNoteEnd(GroupShapeNode node) {
        return 0;
    }

    /**
     * The only hook that returns an object rather than an int. The default result is null, so a
     * caller that reads it gets null unless a subclass overrides it.
     */
    public ModelStatus visitStyleSet(ValueNode node) {
        return null;
    }

    public int visitField(FixedKindNode2 node) {
        return 0;
    }

    public int visitFieldEnd2(FixedKindNode2 node) {
        return 0;
    }

    public int visitFormField(FormTextField node) {
        return 0;
    }

    public int visitShapeGroup(ShapeGroupNode node) {
        return 0;
    }

    public int visitShape(DocumentInfo node) {
        return 0;
    }

    public int visitShapeEnd(DocumentInfo node) {
        return 0;
    }

    public void visitSmartTag(SmartTagNode node) {
    }

    public int visitSpecialChar(SpecialCharNode node) {
        return 0;
    }

    public int visitStructuredTag(StructuredTagNode node) {
        return 0;
    }

    public int visitStructuredTagEnd(StructuredTagNode node) {
        return 0;
    }

    public int visitTab(TabNode node) {
        return 0;
    }

    public int visitListItem(TabDelimitedParser node) {
        return 0;
    }

    public void startTableBlock(TableBlockNode node) {
    }

    public void endTableBlock(TableBlockNode node) {
    }

    public int visitCommentRange(LevelNode node) {
        return 0;
    }

    public int visitCommentRangeEnd(CommentRangeNode node) {
        return 0;
    }

    public int visitRangeStart(LabelElement node) {
        return 0;
    }

    public int visitRangeEnd(LabelElement node) {
        return 0;
    }

    public void visitThemeStart(ListNode node) {
    }

    public void visitTheme(ListNode node) {
    }

    public void startDrawing(DrawingNode node) {
    }

    public int visitDrawing(DrawingNode node) {
        return 0;
    }

    public void startTreeElement(TreeElement node) {
    }

    public int visitTreeElement(TreeElement node) {
        return 0;
    }

    public void startContentControl(ContentControlNode node) {
    }

    public int visitContentControl(ContentControlNode node) {
        return 0;
    }

    public void startEditableRange(EditableRangeNode node) {
    }

    public void endEditableRange(EditableRangeNode node) {
    }

    public void visitSubDocument(SubDocumentNode node) {
    }

    public void startMoveRange(MoveRangeNode node) {
    }

    public void endMoveRange(MoveRangeNode node) {
    }

    public void startBlock(BlockNode node) {
    }

    public int visitBlock(BlockNode node) {
        return 0;
    }

    public void startDocumentPart(DocumentPartNode node) {
    }

    public void endDocumentPart(DocumentPartNode node) {
    }

    /**
     * Also reached from visitGlossaryStory, so overriding this alone changes the result for both
     * story kinds.
     */
    public int visitStory(StoryNode node) {
        return 0;
    }

    public void endSection(SectionNode node) {
    }

    public void startFootnoteSeparator(FootnoteSeparatorNode node) {
    }

    public void startCustomXml(CustomXmlNode node) {
    }

    public int visitSettings(SequenceNode node) {
        return 0;
    }

    public void visitTabs(StyledNode node) {
    }

    public void visitTabsEnd(StyledNode node) {
    }
}
