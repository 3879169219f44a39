// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class WriterContext extends DocumentVisitor {
    public WriterContext() {
    }

    public WriterContext(Document a0) {
    }

    public String addImage(byte[] a0) {
        return null;
    }

    public document.model.Visitor.Current current() {
        return null;
    }

    public static class CurrentSection {
        public StyleOps properties;
    }

    public document.model.WriterContext.CurrentSection currentSection;

    public document.Document2 document;

    public document.model.WriterContext.DocumentHolderValue documentHolder;

    public static class DocumentHolderValue {
        public DocumentModel document;
    }

    public document.model.WriterContext.DocumentInfoValue documentInfo;

    public static class DocumentInfoValue {
        public Document document;
    }

    public void ensureStyles() {
    }

    public Object flags;

    public document.model.WriterContext.FontSpec FontSpec;

    public static class FontSpec {
    }

    public int format;

    public void visitFootnote(FileNameToken a0) {
    }

    public String formatColor(ColorValue a0) {
        return null;
    }

    public Object formatDistance(int a0) {
        return null;
    }

    public String formatLength(double a0) {
        return null;
    }

    public String formatValue(Object a0) {
        return null;
    }

    public LayoutSettings getCurrentProps() {
        return null;
    }

    public String getDefaultNamespace() {
        return null;
    }

    public String getDefaultPrefix() {
        return null;
    }

    public Document2 getDocument() {
        return null;
    }

    public String getHrefAttribute() {
        return null;
    }

    public String getLinkAttribute() {
        return null;
    }

    public int getMode() {
        return 0;
    }

    public Output getOutput() {
        return null;
    }

    public java.util.ArrayList getPendingList() {
        return null;
    }

    public void getSettings() {
    }

    public String getStyleId(int a0) {
        return null;
    }

    public String getStyleName(int a0) {
        return null;
    }

    public ShapeNode2 getTarget() {
        return null;
    }

    public int getVersion() {
        return 0;
    }

    public Object hasObjectReplacements;

    public boolean hasOpenFields() {
        return false;
    }

    public int imageCount;

    public Object inCustomShape;

    public void insertHtml(String a0) {
    }

    static boolean isInTextBox(Paragraph a0) {
        return false;
    }

    public boolean isMeasuring() {
        return false;
    }

    public boolean isOpenXml() {
        return false;
    }

    static boolean isSelected(Drawing a0) {
        return false;
    }

    public boolean isSelectionOnly() {
        return false;
    }

    public int level;

    public static class ManifestEntries {
        public void add(ManifestEntry a0) {
        }
    }

    public document.model.WriterContext.ManifestEntries manifestEntries;

    public int mode;

    static boolean needsResolvedProperties(NodeVisitor a0, boolean a1) {
        return false;
    }

    public int nextIdentifier() {
        return 0;
    }

    public void noteEmptyValue() {
    }

    public int objectCount;

    public boolean omitShapes;

    public document.model.FootnoteWriter.OutputValue output;

    public LayoutSettings props;

    public void registerStyleReference(PropertyCollection a0, Integer a1, boolean a2) {
    }

    public String relateExternal(String a0) {
        return null;
    }

    public void reportProperty(int a0, String a1, boolean a2, boolean a3) {
    }

    public Document2 root;

    public double scale;

    public document.model.ExportContext.Session session;

    public void setCurrentNode(Object a0) {
    }

    public void setFlowMode(boolean a0) {
    }

    public Object setProp(int a0, Object a1) {
        return null;
    }

    public void setStyleLevel(int a0) {
    }

    public void setTarget(Object a0) {
    }

    public void setVisible(Object a0, boolean a1) {
    }

    public void setVisible(StyleOps a0, boolean a1) {
    }

    public Object specialFlag;

    public BlockList styles;

    public int visitBookmarkStart(BookmarkNode a0) {
        return 0;
    }

    public int visitCommentEnd(CommentNode a0) {
        return 0;
    }

    public int visitCommentRangeEnd(CommentRangeEnd a0) {
        return 0;
    }

    public int visitDocPart(SaveImgTask2 a0) {
        return 0;
    }

    public int visitField(TableNode a0) {
        return 0;
    }

    public int visitFieldCharEnd(FieldEnd a0) {
        return 0;
    }

    public void visitFieldEnd(TableNode a0) {
    }

    public int visitFieldSeparator(FieldSeparator a0) {
        return 0;
    }

    public int visitFieldStart(FieldStart a0) {
        return 0;
    }

    public int visitFootnoteEnd(FieldNode a0) {
        return 0;
    }

    public int visitFootnoteStart(FieldNode a0) {
        return 0;
    }

    public void visitHeaderFooter(HeaderFooterNode a0) {
    }

    public void visitListLevel(ShapeNode2 a0) {
    }

    public int visitListLevelEnd2(ShapeNode2 a0) {
        return 0;
    }

    public int visitMoveFromEnd(MoveRangeEnd a0) {
        return 0;
    }

    public int visitMoveToEnd(MoveRangeEnd a0) {
        return 0;
    }

    public void visitNestedContentEnd(NestedContent a0) {
    }

    public int visitNestedContentStart(NestedContent a0) {
        return 0;
    }

    public int visitPositionalTab(PositionalTab a0) {
        return 0;
    }

    public void visitSection(NodeWrapper a0) {
    }

    public int visitSectionEnd(NodeWrapper a0) {
        return 0;
    }

    public void visitShapeBody(OleShape a0) {
    }

    public int visitShapeEnd(CommentNode a0) {
        return 0;
    }

    public int visitShapeStart(OleShape a0) {
        return 0;
    }

    public void visitSmartTagEnd(SmartTagNode a0) {
    }

    public void visitStructuredTagEnd(StructuredTag a0) {
    }

    public void visitStructuredTagRangeEnd(StructuredTagRangeEnd a0) {
    }

    public void visitStructuredTagRangeStart(StructuredTagRangeStart a0) {
    }

    public void visitStructuredTagStart(StructuredTag a0) {
    }

    public void writeBorderExtras(ParagraphStyleState.Borders a0) {
    }

    public void writeBorders(Object a0, String a1) {
    }

    public RawXmlWriter writer;

    public void writeTextEffects(LayoutNode3 a0, RunProperties a1) {
    }

    public StyleXmlWriter xml;

    public document.model.XmlWriter xw;

    public String borderValue(BorderStyle a0) {
        return null;
    }

    public ContainerNode createSection() {
        return null;
    }

    public void applyFormat(TableCellStyle a0) {
    }
}
