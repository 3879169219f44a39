// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface LayoutNode3 {
    default String convertColor(ColorValue a0) {
        return null;
    }

    default String getAttribute(int a0) {
        return null;
    }

    default int getChildCount() {
        return 0;
    }

    default int getCompatibility() {
        return 0;
    }

    default int getDepth() {
        return 0;
    }

    default Document2 getDocument() {
        return null;
    }

    default java.util.ArrayList getElements() {
        return null;
    }

    default String getHrefAttribute() {
        return null;
    }

    default WriteContext getModel() {
        return null;
    }

    default <T> T getOutput() {
        return null;
    }

    default <T> T getParentNode() {
        return null;
    }

    default String getSourceAttribute() {
        return null;
    }

    default String getText() {
        return null;
    }

    default boolean isDocxFormat() {
        return false;
    }

    default boolean isEmpty() {
        return false;
    }

    default String lookupStyleName(int a0) {
        return null;
    }

    default String mapUrl(String a0) {
        return null;
    }

    default int nextId() {
        return 0;
    }

    default void popWriter() {
    }

    default void setVisible(AttributeMap a0, boolean a1) {
    }

    document.model.LayoutNode3.ValueMapperValue ValueMapper = null;

    public static class ValueMapperValue {
        public static class BuiltInNames {
            public String nameOf(Object a0, String a1) {
                return null;
            }
        }

        public document.model.LayoutNode3.ValueMapperValue.BuiltInNames builtInNames;

        public Object getStyleName(Object a0) {
            return null;
        }

        public static class PitchNames {
            public String nameOf(Object a0, String a1) {
                return null;
            }
        }

        public document.model.LayoutNode3.ValueMapperValue.PitchNames pitchNames;
    }

    default void visitBookmarkStart(TextSpanMarker a0) {
    }

    default void visitBorder(TableRow a0) {
    }

    default void visitBorderEnd(TableRow a0) {
    }

    default void visitFieldEnd(TableNode a0) {
    }

    default int visitFieldSeparator(TableNode a0) {
        return 0;
    }

    default void visitHeaderFooter(HeaderFooterNode a0) {
    }

    default int visitHyperlink(FieldBlock a0) {
        return 0;
    }

    default int visitImage(FieldNode a0) {
        return 0;
    }

    default int visitImageEnd(FieldNode a0) {
        return 0;
    }

    default int visitInline(InlineNode a0) {
        return 0;
    }

    default int visitNote(DocumentBody a0) {
        return 0;
    }

    default int visitNoteEnd(DocumentBody a0) {
        return 0;
    }

    default int visitParagraph(ShapeNode2 a0) {
        return 0;
    }

    default void visitParagraphEnd(ShapeNode2 a0) {
    }

    default int visitPermissionEnd(PermissionEndNode a0) {
        return 0;
    }

    default int visitPermissionStart(PermissionStartNode a0) {
        return 0;
    }

    default void visitSection(NodeWrapper a0) {
    }

    default int visitSectionEnd(NodeWrapper a0) {
        return 0;
    }

    default int visitShapeNode(ShapeNode a0) {
        return 0;
    }

    default void visitShapeNodeEnd(ShapeNode a0) {
    }

    default void visitSubDocument(SubDocumentNode a0) {
    }

    default int visitTableCell(FieldEndNode a0) {
        return 0;
    }

    default int visitTableRow(Bookmark a0) {
        return 0;
    }

    default String writeImageData(byte[] a0) {
        return null;
    }

    default int visitMoveToStart(PrefixedNode a0) {
        return 0;
    }

    default int visitMoveFromStart(PrefixedNode a0) {
        return 0;
    }

    default int visitCommentRangeStart(LevelNode a0) {
        return 0;
    }

    default int visitPermissionEnd(BoundedNode a0) {
        return 0;
    }

    default int visitPermissionStart(ValueNode a0) {
        return 0;
    }

    default void visitRowEnd(ComputedNode a0) {
    }

    default void visitRowStart(ComputedNode a0) {
    }

    default DocumentPart getDocumentPart() {
        return null;
    }
}
