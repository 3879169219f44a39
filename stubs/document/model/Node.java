// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Node extends FieldRun {
    public Node deepClone(boolean a0) {
        return null;
    }

    public <T> T find(NodeQuery a0) {
        return null;
    }

    public Object getAncestor(int a0) {
        return null;
    }

    public document.model.Node.NodeTracker getNodeTracker() {
        return null;
    }

    public Object id;

    public int getNodeType() {
        return 0;
    }

    public String getText() {
        return null;
    }

    public Node next;

    public static class NodeTracker {
        public boolean contains(Node a0) {
            return false;
        }

        public Object move(Node a0, Object a1, Node a2, boolean a3) {
            return null;
        }
    }

    public void setValue(float a0) {
    }
}
