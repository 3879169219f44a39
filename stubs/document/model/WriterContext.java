// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface WriterContext {
    String addImage(byte[] a0);

    default document.model.Visitor.Current current() {
        return null;
    }

    public static class CurrentSection {
        public StyleOps properties;
    }

    document.model.WriterContext.CurrentSection currentSection = null;

    document.Document2 document = null;

    document.model.WriterContext.DocumentHolderValue documentHolder = null;

    public static class DocumentHolderValue {
        public DocumentModel document;
    }

    document.model.WriterContext.DocumentInfoValue documentInfo = null;

    public static class DocumentInfoValue {
        public Document document;
    }

    default void ensureStyles() {
    }

    Object flags = null;

    document.model.WriterContext.FontSpec FontSpec = null;

    public static class FontSpec {
    }

    int format = 0;

    String formatColor(ColorValue a0);

    default Object formatDistance(int a0) {
        return null;
    }

    default String formatLength(double a0) {
        return null;
    }

    default String formatValue(Object a0) {
        return null;
    }

    default LayoutSettings getCurrentProps() {
        return null;
    }

    String getDefaultNamespace();

    String getDefaultPrefix();

    Document2 getDocument();

    String getHrefAttribute();

    String getLinkAttribute();

    default int getMode() {
        return 0;
    }

    Output getOutput();

    java.util.ArrayList getPendingList();

    default void getSettings() {
    }

    String getStyleId(int a0);

    String getStyleName(int a0);

    default ShapeNode2 getTarget() {
        return null;
    }

    int getVersion();

    Object hasObjectReplacements = null;

    boolean hasOpenFields();

    int imageCount = 0;

    Object inCustomShape = null;

    default void insertHtml(String a0) {
    }

    static boolean isInTextBox(Paragraph a0) {
        return false;
    }

    default boolean isMeasuring() {
        return false;
    }

    boolean isOpenXml();

    static boolean isSelected(Drawing a0) {
        return false;
    }

    default boolean isSelectionOnly() {
        return false;
    }

    int level = 0;

    public static class ManifestEntries {
        public void add(ManifestEntry a0) {
        }
    }

    document.model.WriterContext.ManifestEntries manifestEntries = null;

    int mode = 0;

    static boolean needsResolvedProperties(NodeVisitor a0, boolean a1) {
        return false;
    }

    int nextIdentifier();

    default void noteEmptyValue() {
    }

    int objectCount = 0;

    Object omitShapes = null;

    document.model.FootnoteWriter.OutputValue output = null;

    LayoutSettings props = null;

    default void registerStyleReference(PropertyCollection a0, Integer a1, boolean a2) {
    }

    String relateExternal(String a0);

    default void reportProperty(int a0, String a1, boolean a2, boolean a3) {
    }

    Document2 root = null;

    double scale = 0;

    document.model.ExportContext.Session session = null;

    default void setCurrentNode(Object a0) {
    }

    default void setFlowMode(boolean a0) {
    }

    default Object setProp(int a0, Object a1) {
        return null;
    }

    default void setStyleLevel(int a0) {
    }

    default void setTarget(Object a0) {
    }

    default void setVisible(Object a0, boolean a1) {
    }

    void setVisible(StyleOps a0, boolean a1);

    Object specialFlag = null;

    BlockList styles = null;

    int visitBookmarkStart(BookmarkNode a0);

    int visitCommentEnd(CommentNode a0);

    int visitCommentRangeEnd(CommentRangeEnd a0);

    default int visitDocPart(SaveImgTask2 a0) {
        return 0;
    }

    int visitField(TableNode a0);

    int visitFieldCharEnd(FieldEnd a0);

    void visitFieldEnd(TableNode a0);

    int visitFieldSeparator(FieldSeparator a0);

    int visitFieldStart(FieldStart a0);

    int visitFootnoteEnd(FieldNode a0);

    int visitFootnoteStart(FieldNode a0);

    void visitHeaderFooter(HeaderFooterNode a0);

    void visitListLevel(ShapeNode2 a0);

    int visitListLevelEnd2(ShapeNode2 a0);

    int visitMoveFromEnd(MoveRangeEnd a0);

    int visitMoveToEnd(MoveRangeEnd a0);

    void visitNestedContentEnd(NestedContent a0);

    int visitNestedContentStart(NestedContent a0);

    default int visitPositionalTab(PositionalTab a0) {
        return 0;
    }

    default void visitSection(NodeWrapper a0) {
    }

    default int visitSectionEnd(NodeWrapper a0) {
        return 0;
    }

    default void visitShapeBody(OleShape a0) {
    }

    default int visitShapeEnd(CommentNode a0) {
        return 0;
    }

    default int visitShapeStart(OleShape a0) {
        return 0;
    }

    default void visitSmartTag(SmartTagNode a0) {
    }

    default void visitSmartTagEnd(SmartTagNode a0) {
    }

    default void visitStructuredTagEnd(StructuredTag a0) {
    }

    default void visitStructuredTagRangeEnd(StructuredTagRangeEnd a0) {
    }

    default void visitStructuredTagRangeStart(StructuredTagRangeStart a0) {
    }

    default void visitStructuredTagStart(StructuredTag a0) {
    }

    default void writeBorderExtras(ParagraphStyleState.Borders a0) {
    }

    default void writeBorders(Object a0, String a1) {
    }

    RawXmlWriter writer = null;

    default void writeTextEffects(LayoutNode3 a0, RunProperties a1) {
    }

    StyleXmlWriter xml = null;

    document.model.XmlWriter xw = null;

    default String borderValue(BorderStyle a0) {
        return null;
    }
}
