// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PageNumberNode extends ContentItem {
    public PageNumberNode(Document a0, int a1) {
    }

    public boolean acceptVisitor(DocumentVisitor a0) {
        return false;
    }

    public int getNodeType() {
        return 0;
    }
}
