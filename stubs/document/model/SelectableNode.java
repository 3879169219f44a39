// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SelectableNode {
    public int getNodeType() {
        return 0;
    }

    public Object parent;
}
