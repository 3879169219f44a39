// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PageNumberNode {
    public int getNodeType() {
        return 0;
    }

    public PageNumberNode(Document a0, int a1) {
    }
}
