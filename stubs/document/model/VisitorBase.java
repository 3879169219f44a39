// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class VisitorBase {
    public VisitorBase(int[] a0) {
    }

    public void visit(ContentItem a0) {
    }

    public void visitChild(ContentItem a0, ContentItem a1) {
    }
}
