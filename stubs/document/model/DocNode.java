// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DocNode {
    public Object getNextNode() {
        return null;
    }

    public int getNodeType() {
        return 0;
    }

    public DocNode getPreviousNode() {
        return null;
    }

    public DocNode next;
}
