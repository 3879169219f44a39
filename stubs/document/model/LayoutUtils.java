// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LayoutUtils {
    public static void writeLineBreakRules(DocumentSettings a0, XmlWriter a1, String a2) {
    }

    public static void writeCellProperties(NodeProperties a0, DocxWriterContext a1) {
    }

    public int visitContainer(ContainerNode a0) {
        return 0;
    }

    public int visitContainerStart(ContainerNode a0) {
        return 0;
    }

    public void visitSdt(SdtElement a0) {
    }

    public int visitLevel(LevelNode a0) {
        return 0;
    }

    public void visitCharacter(CharacterNode a0) {
    }

    public int visitSectionInfo(DocumentInfo a0) {
        return 0;
    }

    public int visitDocumentInfo(DocumentInfo a0) {
        return 0;
    }

    public TokenKind write(DocumentPart a0) {
        return null;
    }

    public void writeImage(ElementBase a0, boolean a1, String a2, int a3, app.io.Bounds2 a4, app.io.Path2 a5) {
    }

    public static boolean canClose(ParentNode a0) {
        return false;
    }

    public static ContentItem[] createNumberRuns(Document a0, ChartProperties a1, int a2, String a3) {
        return null;
    }

    public static String formatPosition(Object a0, Object a1) {
        return null;
    }

    public static String formatRange(Object a0, int a1, Object a2, String a3) {
        return null;
    }

    public static boolean isContainable(ContentItem a0) {
        return false;
    }

    public static void arrange(LayoutPane a0) {
    }

    public static void adjustOffsets(LayoutPane a0, float a1, float a2, float a3, float a4) {
    }

    public void beginChain(ChainOpen a0) {
    }

    public void beginShape(ShapeExporter a0) {
    }

    public static float computeScale(Object a0) {
        return 0;
    }

    public static void copyAttributes(Object a0, Object a1) {
    }

    public static LayoutPane createPane(Object a0, LayoutPane a1, RecordStream a2) {
        return null;
    }

    public void endChain(ChainOpen a0) {
    }

    public void endShape(ShapeExporter a0) {
    }

    public static <T> T findAdjacent(Object a0, boolean a1) {
        return null;
    }

    public static <T> T findFirst(Object a0, boolean a1) {
        return null;
    }

    public static void fixNeighbor(Object a0, int a1, boolean a2) {
    }

    public void flush() {
    }

    public static FontWeight getAttribute(Object a0, int a1) {
        return null;
    }

    public static int getDepth(ShapeNode2 a0) {
        return 0;
    }

    public static <T> T getProperty(Object a0, int a1) {
        return null;
    }

    public static TabStop[] getTabStops(ShapeNode2 a0, Object a1, int a2) {
        return null;
    }

    public static <T> T getValue(IndexedStore a0, int a1) {
        return null;
    }

    public static boolean hasCustomProperties(CustomProperties a0) {
        return false;
    }

    public static boolean hasFlag(IndexedStore a0, int a1) {
        return false;
    }

    public static boolean hasNeighbor(Object a0, boolean a1) {
        return false;
    }

    public static boolean hasParentTraversal(Object a0) {
        return false;
    }

    public static boolean isIgnorable(Object a0) {
        return false;
    }

    public static boolean isLeading(Object a0) {
        return false;
    }

    public static ChartProperties propsAt(Object a0, int a1) {
        return null;
    }

    public static AbstractNode createPlaceholder(Object a0, String a1) {
        return null;
    }

    public static boolean isPlaceholder(Object a0) {
        return false;
    }

    public static boolean isRelocatable(Object a0) {
        return false;
    }

    public static boolean isRootType(Object a0) {
        return false;
    }

    public static boolean isSameNode(Object a0, Object a1) {
        return false;
    }

    public static String getNumberText(Object a0, Object a1) {
        return null;
    }

    public static String getFullNumberText(Object a0, int a1, Object a2, Object a3) {
        return null;
    }

    public static boolean isStructural(Object a0) {
        return false;
    }

    public static boolean isSpacer(Object a0) {
        return false;
    }

    public static boolean isTrailing(Object a0) {
        return false;
    }

    public static <T> T resolveBackward(Object a0, boolean a1) {
        return null;
    }

    public static <T> T resolveForward(Object a0, boolean a1) {
        return null;
    }

    public boolean isEmpty() {
        return false;
    }

    public static boolean isExportable(DocumentProperty a0) {
        return false;
    }

    public static boolean isHidden(Object a0) {
        return false;
    }

    public static boolean isIgnoreCase(Object a0) {
        return false;
    }

    public boolean isInline() {
        return false;
    }

    public static boolean isInlineType(int a0) {
        return false;
    }

    public static boolean isInsignificant(int a0) {
        return false;
    }

    public static boolean isMarkerType(int a0) {
        return false;
    }

    public static boolean isMergeable(LayoutNodeBase a0) {
        return false;
    }

    public static boolean isNumberedStyle(int a0) {
        return false;
    }

    public boolean isRepeatable() {
        return false;
    }

    public static boolean isSkippable(Object a0) {
        return false;
    }

    public static boolean isSupportedImage(app.io.StreamReader a0) {
        return false;
    }

    public static boolean isTextBearing(Object a0) {
        return false;
    }

    public static boolean isTextNodeType(int a0) {
        return false;
    }

    public static boolean isTransparentType(int a0) {
        return false;
    }

    public static boolean isWholeWord(Object a0) {
        return false;
    }

    public static void measure(LayoutPane a0) {
    }

    public static Object makeRange(FieldBlock a0, int a1) {
        return null;
    }

    public static <T> T offset(LayoutPane a0, int a1, float a2) {
        return null;
    }

    public static String renderText(ListLabelBuilder a0, int a1, Object a2, Object a3) {
        return null;
    }

    public static Object resolveProperty(WriterContext a0, int a1) {
        return null;
    }

    public static void shiftOffset(LayoutPane a0, float a1, float a2) {
    }

    public document.ContentStyle style;

    public static void updateLayout(ChildList a0) {
    }

    public void visitBlock(BlockNode a0) {
    }

    public void visitCellEnd() {
    }

    public void visitCellStart() {
    }

    public void visitCodeField(FieldTypeNode a0) {
    }

    public int visitField(FieldNode a0) {
        return 0;
    }

    public void visitFieldBlock(FieldBlock a0) {
    }

    public void visitFormField(FieldTypeNode a0) {
    }

    public void visitLinkField(FieldTypeNode a0) {
    }

    public void visitListItem(ShapeNode2 a0) {
    }

    public void visitNamedElement(NamedElement a0) {
    }

    public void visitMarker(NodeMarker a0) {
    }

    public int visitNote(NoteNode a0) {
        return 0;
    }

    public int visitParagraph(ShapeNode2 a0) {
        return 0;
    }

    public void visitReferenceField(FieldTypeNode a0) {
    }

    public void visitResultField(FieldTypeNode a0) {
    }

    public void visitRowStart() {
    }

    public void visitSequenceField(FieldTypeNode a0) {
    }

    public void visitShape(app.document.ShapeNode a0) {
    }

    public void visitTableStart() {
    }

    public boolean wantsElements() {
        return false;
    }

    public void writeCanvas(double a0, double a1) {
    }

    public void writeImageBytes(ElementBase a0, byte[] a1, app.io.Bounds2 a2, boolean a3) {
    }

    public void writeImageRef(ShapeImage a0) {
    }

    public static void writeItems(document.model.ElementNode2.LayoutValue a0, DocxWriterContext a1) {
    }

    public static Object getIntProperty(PropertyMap a0, int a1) {
        return null;
    }

    public static boolean isBlockContent(Object a0) {
        return false;
    }

    public static boolean isValidChild(Object a0, Object a1) {
        return false;
    }

    public boolean matches(ContentItem a0) {
        return false;
    }

    public static void expandAttributes(Document a0, ContainerNode a1, ChartProperties a2, ChartProperties a3, int a4) {
    }

    public static boolean isValidChild(ContentItem a0) {
        return false;
    }

    public static boolean isCompositeNode(ParentNode a0) {
        return false;
    }

    public boolean isProtected(ContentItem a0) {
        return false;
    }

    public static ChartProperties getProperties(TextSpan a0, int a1) {
        return null;
    }

    public static boolean isEmptyItem(ContentItem a0) {
        return false;
    }

    public static AbstractNode makeErrorNode(FormulaField a0, String a1) {
        return null;
    }

    public static void clearFieldState(FormulaField a0, Object a1, boolean a2) {
    }

    public static AbstractNode makeLabel(FormulaField a0, String a1) {
        return null;
    }

    public static ChartProperties resolveProperties(TextSpan a0, int a1) {
        return null;
    }

    public static boolean isBlank(ContainerNode a0) {
        return false;
    }

    public static void placeAbove(LayoutPane a0) {
    }

    public static void placeBelow(LayoutPane a0) {
    }

    public static void finishLayout(LayoutPane a0) {
    }

    public static boolean isCompact(LayoutPane a0) {
        return false;
    }

    public static boolean isField(ParentNode a0) {
        return false;
    }

    public static boolean canMerge(TreeNode2 a0, boolean a1) {
        return false;
    }

    public static LayoutNodeBase lastLeaf(ContentItem a0, boolean a1) {
        return null;
    }
}
