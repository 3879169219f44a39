// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ElementContext extends ParseContext {
    public app.render.PageLayout attributes() {
        return null;
    }

    public void appendNode(FlagNode a0) {
    }

    public void addField(Object a0) {
    }

    public void addNode(Object a0) {
    }

    public void addShape(ElementBase a0) {
    }

    public Object building;

    public Object cellStyle;

    public void closeLevel(int a0) {
    }

    public ParentNode currentNode;

    public ParentNode currentParent;

    public <T> T cursor() {
        return null;
    }

    public void discard() {
    }

    public void discardPending() {
    }

    public void enterContext(int a0) {
    }

    public java.util.HashMap fields;

    public document.model.ElementContext.FieldStateValue fieldState;

    public static class FieldStateValue {
        public Object current;
    }

    public void finish(ElementProps a0, int a1) {
    }

    public static class FloatingNodes {
        public <T> T get(int a0) {
            return null;
        }

        public int size() {
            return 0;
        }

        public void remove(Object a0) {
        }
    }

    public document.model.ElementContext.FloatingNodes floatingNodes;

    public <T> T findBlockParent(Object a0) {
        return null;
    }

    public AttributeCursor getCursor() {
        return null;
    }

    public Document getDocument() {
        return null;
    }

    public ElementCursor getReader() {
        return null;
    }

    public boolean ignoreComments() {
        return false;
    }

    public Object insertNode(Object a0, Object a1, Object a2, boolean a3) {
        return null;
    }

    public boolean isLegacyMode() {
        return false;
    }

    public boolean isMathRun() {
        return false;
    }

    public boolean isTracking() {
        return false;
    }

    public <T> T lookupStyle(int a0, Object a1) {
        return null;
    }

    public document.model.ElementContext.NamespacesValue namespaces;

    public static class NamespacesValue {
        public void markUsed() {
        }

        public int version;
    }

    public document.model.ElementContext.NodeStackValue nodeStack;

    public static class NodeStackValue {
        public <T> T findByType(int a0) {
            return null;
        }

    }

    public <T> T openCursor() {
        return null;
    }

    public ReaderOptions options;

    public ParentNode parent;

    public document.model.ElementContext.ParserValue parser;

    public static class ParserValue {
        public void begin() {
        }

        public <T> T getArgument(int a0, boolean a1, boolean a2) {
            return null;
        }

        public app.io.NodeStack stack;
    }

    public ValueHolder pendingMark;

    public Object pendingRun;

    public LayoutSettings props;

    public ShapeExporter ranges;

    public <T> T reader() {
        return null;
    }

    public String resolveId(int a0, String a1) {
        return null;
    }

    public String resolveName(Object a0) {
        return null;
    }

    public void restoreContext() {
    }

    public void setState(int a0) {
    }

    public Settings settings;

    public static class ShapeStyler {
        public void apply(ChartProperties a0, ElementBase a1) {
        }
    }

    public document.model.ElementContext.ShapeStyler shapeStyler;

    public boolean skip() {
        return false;
    }

    public boolean skipContent;

    public void skipElement() {
    }

    public void skipFrame(boolean a0) {
    }

    public Object sourceNames;

    public boolean spaceDefault;

    public parser.ParserState state;

    public static int[] STYLE_KEYS;

    public app.io.IdSet styleIds;

    public int styleIndex(int a0, Object a1) {
        return 0;
    }

    public Object textMode;

    public Object tracker;

    public void pushNode(Object a0) {
    }

    public void attachNode(Object a0, Object a1) {
    }

    public void insertNode(Object a0) {
    }
}
