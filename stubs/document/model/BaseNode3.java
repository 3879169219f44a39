// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BaseNode3 extends FlowNode {
    public Object bwMode;

    public ContainerBox cachedFloat;

    public CellStyle cellStyle;

    public int columnMode;

    public ContainerBox createLayout(BaseNode2 a0) {
        return null;
    }

    public void detach() {
    }

    public ContainerBox first;

    public Object firstChild;

    public FlowPart firstPart;

    public app.io.Node2 flow;

    public Node3 getAnchorNode() {
        return null;
    }

    public long getColumnBounds(int a0, boolean a1) {
        return 0;
    }

    public Context2 getFirstChild() {
        return null;
    }

    public document.model.BaseNode3.InsetsValue getInsets() {
        return null;
    }

    public Context2 getLastChild() {
        return null;
    }

    public Object getMarker() {
        return null;
    }

    public Object getNumberedNode() {
        return null;
    }

    public ContainerBox getPartFor(Context2 a0) {
        return null;
    }

    public Object imageRel;

    public Object indent;

    public Object insertBetween(Object a0, Object a1, ChainedBox a2, boolean a3) {
        return null;
    }

    public void insertNode(BaseNode2 a0, BaseNode2 a1, BaseNode2 a2, boolean a3) {
    }

    public static class InsetsValue extends InsetBox {
        public <T> T resolve(int a0, boolean a1) {
            return null;
        }
    }

    public void invalidate() {
    }

    public ContainerBox last;

    public BaseNode3 lastChild;

    public Object lastFloat;

    public document.model.ElementNode2.LayoutValue layout;

    public Object next;

    public Object nextPart;

    public Object node;

    public ContainerBox obtainChild(Context2 a0) {
        return null;
    }

    public void onDetach() {
    }

    public BaseStyle owner;

    public Object parent;

    public static class Part {
        public app.io.Drawing[] entries;

        public String targetOf(app.io.Drawing a0) {
            return null;
        }
    }

    public document.model.BaseNode3.Part part;

    public Object previousPart;

    public AbstractProcessor processor;

    public Object properties;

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

    public document.model.BaseNode3.SettingsValue2 settings() {
        return null;
    }

    public static class SettingsValue2 {
        public boolean isMirrored() {
            return false;
        }

        public boolean singleSided;

        public int startPage;

        public boolean titlePage;
    }

    public void setTransform(Transform a0) {
    }

    public java.util.HashMap sourceParts;

    public Object startItem;

    public CellStyle style;

    public void unlink(Context2 a0) {
    }

    public int getNodeType() {
        return 0;
    }

    public FlowNode newInstance() {
        return null;
    }

    public void reset(FlowNode a0) {
    }
}
