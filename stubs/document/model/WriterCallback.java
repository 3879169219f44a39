// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface WriterCallback {
    default void beginSuppressed() {
    }

    default void endSuppressed() {
    }

    default boolean isInside() {
        return false;
    }

    int visitAbsolutePositionTab(AbsolutePositionTab a0);

    void visitBodyEnd(Body a0);

    int visitBodyStart(Body a0);

    int visitBookmarkEnd(BookmarkEnd a0);

    int visitBookmarkStart(BookmarkStart a0);

    void visitCellEnd(Cell a0);

    int visitCellStart(Cell a0);

    int visitCommentRangeEnd(ShapeGroupMarker a0);

    int visitCommentRangeStart(CommentRangeStart a0);

    void visitDocumentEnd(Document a0);

    void visitDocumentStart(Document a0);

    int visitEditableRangeEnd(EditableRangeEnd a0);

    int visitEditableRangeStart(EditableRangeStart a0);

    int visitFieldEnd(FieldEnd a0);

    int visitFieldStart(FieldStart a0);

    int visitFormField(FormField a0);

    int visitGroupShapeEnd(GroupShape a0);

    int visitGroupShapeStart(GroupShape a0);

    void visitHeaderFooterEnd(HeaderFooter a0);

    int visitHeaderFooterStart(HeaderFooter a0);

    int visitMarkupRangeEndClosing(MarkupRangeEnd a0);

    int visitMarkupRangeEndOpening(MarkupRangeEnd a0);

    int visitMarkupRangeStartClosing(MarkupRangeStart a0);

    int visitMarkupRangeStartOpening(MarkupRangeStart a0);

    void visitOfficeMathEnd(BaseNode2 a0);

    int visitOfficeMathStart(BaseNode2 a0);

    void visitParagraphEnd(Paragraph a0);

    int visitParagraphStart(Paragraph a0);

    void visitRowEnd(Row a0);

    void visitRowStart(Row a0);

    void visitSectionEnd(Section a0);

    void visitSectionStart(Section a0);

    void visitShapeEnd(Shape a0);

    int visitShapeStart(Shape a0);

    void visitSmartTagEnd(SmartTag a0);

    void visitSmartTagStart(SmartTag a0);

    int visitSpecialChar(ShapeNode2 a0);

    void visitSubDocument(SubDocument a0);

    void visitTableEnd(Table a0);

    int visitTableStart(Table a0);
}
