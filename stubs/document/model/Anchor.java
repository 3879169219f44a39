// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Anchor extends InlineAnchor {
    public boolean isWrapped() {
        return false;
    }

    public String add(float a0, float a1) {
        return null;
    }

    public void addTerm(float a0, Drawable a1) {
    }

    public Anchor() {
    }

    public Anchor(Node3 a0) {
    }

    public Anchor(byte[] a0, String a1, int a2) {
    }

    public Anchor(int a0, boolean a1) {
    }

    public Object bookmark;

    public BorderSet borders;

    public app.io.Bounds2 bounds;

    public String charset;

    public static void connect(Object a0, Object a1, boolean a2) {
    }

    public Object containers;

    public ChartContext context;

    public byte[] data;

    public static Anchor EMPTY;

    public static class End {
        public Object getAncestor(int a0) {
            return null;
        }

        public void remove() {
        }
    }

    public <T> T end() {
        return null;
    }

    public static interface Fields {
        String getArgument(String a0, boolean a1);

        boolean hasArgument(String a0);

        java.util.Iterator iterator();
    }

    public java.util.ArrayList fields;

    public Box getBox() {
        return null;
    }

    public Position getEdge(boolean a0) {
        return null;
    }

    public document.model.Anchor.End getEnd() {
        return null;
    }

    public Object getEndNode() {
        return null;
    }

    public LayoutGraph getGraph() {
        return null;
    }

    public double getLineWidth() {
        return 0;
    }

    public document.model.AbstractNode.OptionsValue getOptions() {
        return null;
    }

    public FlowNode getParentNode() {
        return null;
    }

    public document.model.Anchor.Paint getPaint() {
        return null;
    }

    public double getUrl() {
        return 0;
    }

    public boolean hasContent() {
        return false;
    }

    public static interface Ids {
    }

    public document.model.Anchor.Ids ids;

    public boolean isFixed() {
        return false;
    }

    public boolean isFull() {
        return false;
    }

    public boolean isInline() {
        return false;
    }

    public Object lines;

    public static void link(Object a0, Object a1) {
    }

    public Object lock;

    public Object map;

    public Node3 node;

    public Object owner;

    public static class Paint extends app.io.ByteState {
        public Paint() {
            super(0);
        }

        public int getCount() {
            return 0;
        }
    }

    public Object pass;

    public Object prefixByUri;

    public void setLocked(boolean a0) {
    }

    public Object start;

    public static Object UNSET;

    public Object usedPrefixes;

    public Object value;

    public static Box create(NamedElement a0, NodeMarker2 a1) {
        return null;
    }
}
