// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Node2 extends GraphNode {
    public java.util.HashMap attributes1;

    public java.util.HashMap attributes2;

    public Object channel;

    public Object cxnId;

    public NodeMarker marker;

    public Container2 parent;

    public Node2 next;

    public Node2 nextSibling;

    public Node2 previous;

    public document.model.Node2 extensions;

    public Object modelId;

    public document.model.ShapeNode shape;

    public Object style;

    public Object textProps;

    public int getType() {
        return 0;
    }

    public Object key;
}
