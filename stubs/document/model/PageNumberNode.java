// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PageNumberNode {
    public PageNumberNode(Document a0, int a1) {
    }
}
