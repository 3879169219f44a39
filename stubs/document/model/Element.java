// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Element extends GraphNode {
    public void close() {
    }

    public Object findChildOfType(byte a0) {
        return null;
    }

    public Element findNext(byte a0, byte a1) {
        return null;
    }

    public String getAttribute(Object a0) {
        return null;
    }

    public String getTagName() {
        return null;
    }

    public String getType() {
        return null;
    }

    public boolean isRoot() {
        return false;
    }

    public Object open;

    public GraphNode parent;

    public String text;

    public Object textContent;

    public Object visible;
}
