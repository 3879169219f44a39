// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NodeRange extends Document2 {
    public NodeBase container;

    public RangeBound end;

    public Document getDocument() {
        return null;
    }

    public Box getPosition(int a0) {
        return null;
    }

    public void init() {
    }

    public NodeRange(Run a0, boolean a1, Run a2, boolean a3, Object a4) {
    }

    public RangeBound start;

    public Object startMarker;

    public NodeRange(ContentItem a0, ContentItem a1) {
    }
}
