// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DocNode {
    public int getNodeType() {
        return 0;
    }

    public int getType() {
        return 0;
    }

    public boolean isWhitespace() {
        return false;
    }

    public document.model.AbstractNode.Next next;
}
