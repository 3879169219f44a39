// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class GraphNode extends ContentContext implements InsertTarget, Iterable<LayoutNode> {
    public String children;

    public static Object COMMENT;

    public void dispose() {
    }

    public GraphNode document;

    public document.model.GraphNode.FieldValue field;

    public static class FieldValue extends app.io.IntList {
        public int getType() {
            return 0;
        }
    }

    public String getAttribute(String a0) {
        return null;
    }

    public ContainerBox getContainer() {
        return null;
    }

    public int getNodeType() {
        return 0;
    }

    public String getTagName() {
        return null;
    }

    public GraphNode graph;

    public boolean hasChildren() {
        return false;
    }

    public static class Headers {
        public String boundary;
    }

    public document.model.GraphNode.Headers headers;

    public Object inserted;

    public boolean isRoot() {
        return false;
    }

    public java.util.Iterator<LayoutNode> iterator() {
        return null;
    }

    public GraphNode linkRoot;

    public boolean marked;

    public <T> T next() {
        return null;
    }

    public Object owner;

    public GraphNode parent;

    public int parentCount;

    public StyleOps properties;

    public Object resultCache;

    public document.model.ElementCursor.TokenValue token;

    public LayoutNode first;

    public LayoutNode last;
}
