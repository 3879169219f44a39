// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface Visitable {
    boolean A1();

    boolean accept(NodeVisitor a0);

    void adopt(Object a0);

    Object alias = null;

    document.model.Visitable.AnchorInfoValue anchorInfo();

    public static class AnchorInfoValue {
        public AttributeCollection attributes;
    }

    boolean anchorsAtEnd();

    boolean anchorsAtStart();

    int appearance = 0;

    void appendTo(StringBuilder a0);

    Object applyStyle(Object a0);

    StyleOps attributes = null;

    Object before = null;

    <T> T build();

    boolean canMerge(LayoutNodeBase a0);

    Object checkType(String a0, boolean a1);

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

        public document.EscherRecord getAt(int a0) {
            return null;
        }

        public int getCount() {
            return 0;
        }

        public int indexOf(BlockNode a0) {
            return 0;
        }
    }

    void clearProperties();

    int code = 0;

    public static class Columns {
        public int getCount() {
            return 0;
        }
    }

    boolean contains(InlineNode a0);

    Object contentLocked = null;

    public static class Control {
        public int getType() {
            return 0;
        }
    }

    document.model.Visitable.Control control = null;

    static <T> T copy(boolean a0) {
        return null;
    }

    Object createNode(boolean a0);

    void cutAfter(int a0);

    void cutAt(int a0);

    void deleteText(int a0, int a1, boolean a2);

    void detach();

    boolean dirty = false;

    ElementNode element = null;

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

    void export(WriterContext a0);

    int fieldType = 0;

    Object findDescendant(int a0, int a1, boolean a2);

    int first = 0;

    boolean fixed = false;

    byte flag = 0;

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

    Format getAltContentModel();

    Object getAncestor(int a0);

    Object getAttribute(int a0);

    <T> T getBody();

    document.model.ShapeProperties.Borders getBorders();

    app.io.Child getChild(int a0);

    NodeCollection getChildNodes();

    document.model.Visitable.Children getChildren();

    document.model.Visitable.Columns getColumns();

    ContainerBox getContainer();

    document.model.ExpressionBase.Content getContent();

    Format getContentModel();

    Document2 getDocument();

    Object getEnclosing(int a0);

    <T> T getField();

    ShapeNode2 getFirst();

    <T> T getFirstLeaf();

    Object getFirstRow();

    document.model.Visitable.Font getFont();

    Format getFormat();

    Object getFragment(int a0);

    document.model.Document.Info getInfo();

    Object getInheritedValue(int a0);

    int getKind();

    document.model.TableRow.Last getLast();

    PageHost getLayout();

    Object getLeadingNode();

    long getLength();

    Object getLinkedNode();

    ListSelector getList();

    Object getListLabel();

    Style getMaxBounds();

    document.LayoutMetricsHolder getMetrics();

    Style getMinBounds();

    String getName();

    Object getNeighbor(int a0);

    ShapeNode2 getNode();

    int getNodeKind();

    float getOffset();

    NodeList getOrCreateChildren();

    Document2 getOwner();

    void getOwnerNode();

    <T> T getParagraph();

    ContainerBox getParent();

    document.model.Visitable.ParentItem getParentItem();

    TableNode getParentTable();

    Object getPreceding();

    Object getPrevious();

    Object getPrimaryChild();

    <T> T getProperties();

    <T> T getProperty(int a0, int a1);

    NodeRange getRange();

    int getRangeKind();

    Object getRootContext();

    document.model.Visitable.RootNodeValue getRootNode();

    int getRuleId();

    document.model.Visitable.RunPropertiesValue getRunProperties();

    int getSerializedLength();

    app.model.FormatView getShapeNode();

    <T> T getSlot();

    Object getSpaceShift();

    document.model.Visitable.StartNode getStartNode();

    Document getStream();

    Style getStyle(int a0);

    Object getStyleRef(int a0);

    Object getSubList();

    Object getTable();

    document.model.Visitable.TextFormatValue getTextFormat();

    Object getTrailingNode();

    int getType();

    int getTypeCode();

    Object getValue(int a0);

    boolean hasBoundary();

    boolean hasBreakAfter();

    boolean hasChildNodes();

    boolean hasDirectionalAnchor();

    boolean hasLabel = false;

    boolean hasListLabel();

    boolean hasSeparator = false;

    int id = 0;

    boolean ignored = false;

    Object insert(Object a0, Object a1, boolean a2);

    Object insertionPoint = null;

    boolean isAuto = false;

    boolean isBlank();

    Object isBound();

    boolean isClosed();

    boolean isContainer();

    boolean isDeleted();

    boolean isEmpty();

    boolean isFirstRow();

    boolean isHidden();

    boolean isInsideField();

    boolean isRemoved();

    default boolean isRightToLeft() {
        return false;
    }

    boolean isRoot = false;

    default Object isSelected() {
        return null;
    }

    default boolean isSymbol() {
        return false;
    }

    default Object isWrap() {
        return null;
    }

    java.util.ArrayList items = null;

    int kind = 0;

    int label = 0;

    public static class Last {
        public int getNodeType() {
            return 0;
        }

        public document.model.AbstractNode.Next next;
    }

    document.model.Visitable.Last last = null;

    boolean locked = false;

    default void mergeWith(Object a0) {
    }

    String namespace = null;

    Object needsRedraw = null;

    DocNode next = null;

    default DocNode next() {
        return null;
    }

    document.model.StyleBase.NodeValue node = null;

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

    int paraId = 0;

    GraphNode parent = null;

    public static class ParentItem {
        public Node firstChild;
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

    default void setProperty(int a0, Integer a1) {
    }

    int start = 0;

    public static class StartNode {
        public Object isComplete() {
            return null;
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

    int style = 0;

    Object tabIndex = null;

    Object tag = null;

    Object temporary = null;

    public static class TextFormatValue {
        public Object setMarked(boolean a0) {
            return null;
        }
    }

    int textId = 0;

    Object themeColor = null;

    Object themeShade = null;

    Object themeTint = null;

    Object topLevel = null;

    String toText();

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
}
