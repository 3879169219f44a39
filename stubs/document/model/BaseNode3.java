// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BaseNode3 {
    public Object bwMode;

    public Object cachedFloat;

    public int columnMode;

    public ContainerBox createLayout(BaseNode2 a0) {
        return null;
    }

    public void detach() {
    }

    public int first;

    public boolean firstChild;

    public Context2 firstPart;

    public app.io.Node2 flow;

    public Node3 getAnchorNode() {
        return null;
    }

    public long getColumnBounds(int a0, boolean a1) {
        return 0;
    }

    public BaseNode2 getFirstChild() {
        return null;
    }

    public document.model.BaseNode3.InsetsValue getInsets() {
        return null;
    }

    public BaseNode2 getLastChild() {
        return null;
    }

    public MarkerFormat getMarker() {
        return null;
    }

    public ShapeNode2 getNode() {
        return null;
    }

    public Object getNumberedNode() {
        return null;
    }

    public ContainerBox getPartFor(Context2 a0) {
        return null;
    }

    public Node3 getRoot() {
        return null;
    }

    public document.model.PageHost.SettingsValue getSettings() {
        return null;
    }

    public Object imageRel;

    public Object indent;

    public Object insertBetween(Object a0, Object a1, ChainedBox a2, boolean a3) {
        return null;
    }

    public void insertNode(BaseNode2 a0, BaseNode2 a1, BaseNode2 a2, boolean a3) {
    }

    public static class InsetsValue {
        public <T> T resolve(int a0, boolean a1) {
            return null;
        }
    }

    public void invalidate() {
    }

    public boolean isFirst() {
        return false;
    }

    public int last;

    public LayoutNode2 lastChild;

    public Object lastFloat;

    public document.model.ElementNode2.LayoutValue layout;

    public DocNode next;

    public ContainerBox obtainChild(Context2 a0) {
        return null;
    }

    public void onDetach() {
    }

    public BaseStyle owner;

    public static class Part {
        public app.io.EntryMap entries;

        public String targetOf(app.io.Drawing a0) {
            return null;
        }
    }

    public document.model.BaseNode3.Part part;

    public AbstractProcessor processor;

    public StyleOps properties;

    public void removeChild(BaseNode2 a0) {
    }

    public ContainerBox resolveNode(Context2 a0) {
        return null;
    }

    public void setHead(BaseNode2 a0) {
    }

    public void setOwner(BaseStyle a0) {
    }

    public void setTail(BaseNode2 a0) {
    }

    public void setTransform(Transform a0) {
    }

    public static class SourceParts {
        public void put(String a0, app.io.PartEntry a1) {
        }
    }

    public document.model.BaseNode3.SourceParts sourceParts;

    public Object startItem;

    public ElementStyle style;

    public long toRenderable(int a0, Object a1) {
        return 0;
    }

    public void unlink(Context2 a0) {
    }
}
