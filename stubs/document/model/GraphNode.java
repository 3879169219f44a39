// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class GraphNode {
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

    public float getAscent() {
        return 0;
    }

    public String getAttribute(String a0) {
        return null;
    }

    public String[] getAttributeNames() {
        return null;
    }

    public String getAttributeOr(String a0, String a1) {
        return null;
    }

    public TreeNode[] getChildren() {
        return null;
    }

    public ContainerBox getContainer() {
        return null;
    }

    public String getLanguage() {
        return null;
    }

    public int getNodeType() {
        return 0;
    }

    public TreeNode getPreviousSibling() {
        return null;
    }

    public String getTagName() {
        return null;
    }

    public int getTop() {
        return 0;
    }

    public GraphNode graph;

    public boolean hasChildren() {
        return false;
    }

    public Object hasContent() {
        return null;
    }

    public static class Headers {
        public String boundary;
    }

    public document.model.GraphNode.Headers headers;

    public int index;

    public Object inserted;

    public boolean isRoot() {
        return false;
    }

    public java.util.Iterator iterator() {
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

    public Object removeAt(int a0) {
        return null;
    }

    public Object resultCache;

    public document.model.ElementCursor.TokenValue token;
}
