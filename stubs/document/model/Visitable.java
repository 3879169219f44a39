// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface Visitable {
    default boolean A1() {
        return false;
    }

    default boolean accept(NodeVisitor a0) {
        return false;
    }

    default void adopt(Object a0) {
    }

    Object alias = null;

    default document.model.Visitable.AnchorInfoValue anchorInfo() {
        return null;
    }

    public static class AnchorInfoValue {
        public AttributeCollection attributes;
    }

    default boolean anchorsAtEnd() {
        return false;
    }

    default boolean anchorsAtStart() {
        return false;
    }

    int appearance = 0;

    default void appendTo(StringBuilder a0) {
    }

    default Object asParent() {
        return null;
    }

    StyleOps attributes = null;

    public static class BodyValue extends Body2 {
        public ContentItem getFirstNode() {
            return null;
        }
    }

    default <T> T build() {
        return null;
    }

    default boolean canMerge(LayoutNodeBase a0) {
        return false;
    }

    default Object checkType(String a0, boolean a1) {
        return null;
    }

    public static class Children {
        public String add(LayoutNodeBase a0) {
            return null;
        }

        public Object clear() {
            return null;
        }

        public LayoutNodeBase get(int a0) {
            return null;
        }

        public LayoutNodeBase getAt(int a0) {
            return null;
        }

        public int getCount() {
            return 0;
        }

        public int indexOf(BlockNode a0) {
            return 0;
        }
    }

    default void clearProperties() {
    }

    int code = 0;

    public static class Columns {
        public int getCount() {
            return 0;
        }
    }

    default boolean contains(InlineNode a0) {
        return false;
    }

    default boolean containsId(Object a0) {
        return false;
    }

    Object contentLocked = null;

    public static class Control extends SdtContentType {
    }

    Object control = null;

    default Object createNode(boolean a0) {
        return null;
    }

    default void deleteText(int a0, int a1, boolean a2) {
    }

    default void detach() {
    }

    boolean dirty = false;

    TreeElement element = null;

    Object endRunProperties = null;

    public static class EndStyle {
        public boolean isLocked() {
            return false;
        }

        public boolean isReadOnly() {
            return false;
        }
    }

    document.model.Visitable.EndStyle endStyle = null;

    default void export(WriterContext a0) {
    }

    int fieldType = 0;

    default Object findDescendant(int a0, int a1, boolean a2) {
        return null;
    }

    Object first = null;

    boolean fixed = false;

    engine.OutlineFlag flag = null;

    public static class Font {
        public document.model.HeaderFooterTypes.Name getName() {
            return null;
        }

        public int getSize() {
            return 0;
        }

        public Object setAltName(Object a0) {
            return null;
        }

        public Object setEnabled(boolean a0) {
            return null;
        }

        public Object setName(String a0) {
            return null;
        }
    }

    document.model.Visitable.Font font = null;

    int footnoteType = 0;

    default Format getAltContentModel() {
        return null;
    }

    default Object getAncestor(int a0) {
        return null;
    }

    default FrameNode getAncestorOfType(Class<FrameNode> a0) {
        return null;
    }

    default Object getAttribute(int a0) {
        return null;
    }

    default document.model.Visitable.BodyValue getBody() {
        return null;
    }

    default NodeCollection getChildNodes() {
        return null;
    }

    default document.model.Visitable.Children getChildren() {
        return null;
    }

    default document.model.Visitable.Columns getColumns() {
        return null;
    }

    default Object getContainer() {
        return null;
    }

    default document.model.ExpressionBase.Content getContent() {
        return null;
    }

    default Format getContentModel() {
        return null;
    }

    default Object getCursor() {
        return null;
    }

    default Document getDocument() {
        return null;
    }

    default Object getEnclosing(int a0) {
        return null;
    }

    default <T> T getField() {
        return null;
    }

    default Object getFirst() {
        return null;
    }

    default <T> T getFirstLeaf() {
        return null;
    }

    default Object getFirstRow() {
        return null;
    }

    default document.model.Visitable.Font getFont() {
        return null;
    }

    default Object getFormat() {
        return null;
    }

    default Object getFragment(int a0) {
        return null;
    }

    default document.model.Document.Info getInfo() {
        return null;
    }

    default Object getInheritedValue(int a0) {
        return null;
    }

    default int getKind() {
        return 0;
    }

    default Object getLast() {
        return null;
    }

    default <T> T getLastChild() {
        return null;
    }

    default SectionLayout getLayout() {
        return null;
    }

    default Object getLeadingNode() {
        return null;
    }

    default long getLength() {
        return 0;
    }

    default Object getLinkedNode() {
        return null;
    }

    default ListSelector getList() {
        return null;
    }

    default <T> T getMaxBounds() {
        return null;
    }

    default document.LayoutMetricsHolder getMetrics() {
        return null;
    }

    default <T> T getMinBounds() {
        return null;
    }

    default String getName() {
        return null;
    }

    default int getNodeKind() {
        return 0;
    }

    default NodeList getOrCreateChildren() {
        return null;
    }

    default Object getOwner() {
        return null;
    }

    default void getOwnerNode() {
    }

    default ContainerNode getParagraph() {
        return null;
    }

    default document.model.Visitable.ParentItem getParentItem() {
        return null;
    }

    default TableNode getParentTable() {
        return null;
    }

    default Object getPreceding() {
        return null;
    }

    default Object getPreviousSibling() {
        return null;
    }

    default Object getPrimaryChild() {
        return null;
    }

    default <T> T getProperties() {
        return null;
    }

    default <T> T getProperty(int a0, int a1) {
        return null;
    }

    default NodeRange getRange() {
        return null;
    }

    default int getRangeKind() {
        return 0;
    }

    default Document2 getRootContext() {
        return null;
    }

    default document.model.Visitable.RootNodeValue getRootNode() {
        return null;
    }

    default document.model.Visitable.RunPropertiesValue getRunProperties() {
        return null;
    }

    default SectionNode getSection() {
        return null;
    }

    default int getSerializedLength() {
        return 0;
    }

    default app.model.FormatView getShapeNode() {
        return null;
    }

    default <T> T getSlot() {
        return null;
    }

    default document.model.Visitable.StartNode getStartNode() {
        return null;
    }

    default Document getStream() {
        return null;
    }

    default Style getStyle(int a0) {
        return null;
    }

    default Object getStyleRef(int a0) {
        return null;
    }

    default Object getTable() {
        return null;
    }

    default document.model.Visitable.TextFormatValue getTextFormat() {
        return null;
    }

    default Object getTrailingNode() {
        return null;
    }

    default int getType() {
        return 0;
    }

    default Object getValue(int a0) {
        return null;
    }

    default boolean hasBoundary() {
        return false;
    }

    default boolean hasBreakAfter() {
        return false;
    }

    default boolean hasChildNodes() {
        return false;
    }

    default boolean hasDirectionalAnchor() {
        return false;
    }

    boolean hasLabel = false;

    default boolean hasListLabel() {
        return false;
    }

    boolean hasSeparator = false;

    int id = 0;

    boolean ignored = false;

    default Object insert(Object a0, Object a1, boolean a2) {
        return null;
    }

    Object insertionPoint = null;

    boolean isAuto = false;

    default boolean isBlank() {
        return false;
    }

    default boolean isBound() {
        return false;
    }

    default boolean isClosed() {
        return false;
    }

    default boolean isContainer() {
        return false;
    }

    default boolean isDeleted() {
        return false;
    }

    default boolean isEmpty() {
        return false;
    }

    default boolean isFirstRow() {
        return false;
    }

    default boolean isHidden() {
        return false;
    }

    default boolean isInsideField() {
        return false;
    }

    default boolean isRemoved() {
        return false;
    }

    boolean isRoot = false;

    default boolean isSelected() {
        return false;
    }

    default boolean isSymbol() {
        return false;
    }

    int kind = 0;

    int label = 0;

    LayoutNodeBase last = null;

    boolean locked = false;

    default void mergeWith(Object a0) {
    }

    String namespace = null;

    default DocNode next() {
        return null;
    }

    BaseNode node = null;

    Object nodeId = null;

    default int nodeType() {
        return 0;
    }

    public static class OleObject {
        public app.io.Storage storage;
    }

    document.model.Visitable.OleObject oleObject = null;

    Object open = null;

    app.io.IntList owner = null;

    public static class ParagraphValue {
        public Object nextSibling;
    }

    int paraId = 0;

    Object parent = null;

    public static class ParentItem {
        public Object firstChild;
    }

    Object placeholderDocPart = null;

    LayoutNodeBase previous = null;

    StyleOps properties = null;

    LayoutSettings props = null;

    default Object readProperty(int a0) {
        return null;
    }

    String referenceMark = null;

    default void refresh() {
    }

    ShapeRegistry registry = null;

    default String remove() {
        return null;
    }

    default void removeAttribute(int a0) {
    }

    default void removeContent() {
    }

    public static class RootNodeValue extends Document {
        public int getNodeType() {
            return 0;
        }
    }

    public static class RunPropertiesValue {
        public Marker target;
    }

    Object sdtLocked = null;

    default void setDocument(Document a0) {
    }

    default void setFlags(int a0) {
    }

    default void setLevel(int a0) {
    }

    default void setProperty(int a0, Object a1) {
    }

    int start = 0;

    public static class StartNode {
        public boolean isComplete() {
            return false;
        }
    }

    default boolean startsNewEntry() {
        return false;
    }

    public static class StartStyle {
        public boolean isReadOnly() {
            return false;
        }
    }

    document.model.Visitable.StartStyle startStyle = null;

    document.model.Visitable.StyleValue2 style = null;

    public static class StyleValue2 {
        public int getStyleId() {
            return 0;
        }

        public double width() {
            return 0;
        }
    }

    Object tabIndex = null;

    Object tag = null;

    Object temporary = null;

    public static class TextFormatValue {
        public void setVerticalOffset(float a0) {
        }

        public Object setMarked(boolean a0) {
            return null;
        }
    }

    int textId = 0;

    Object themeColor = null;

    Object themeShade = null;

    Object themeTint = null;

    Object topLevel = null;

    default String toText() {
        return null;
    }

    int type = 0;

    default void unlinkContent() {
    }

    Object uri = null;

    String value = null;

    app.io.SortedList.ValuesValue values = null;

    Object webExtension = null;

    int webExtensionRelationship = 0;

    default void writeProperty(int a0, Object a1) {
    }

    default ContentItem advanceCursor(ContentItem a0) {
        return null;
    }

    default ContentItem getRangeEnd() {
        return null;
    }
}
