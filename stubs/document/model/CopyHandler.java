// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CopyHandler extends ParentNode {

    public boolean canContain(ContentItem a0) {
        return false;
    }

    public int getVisitValue(DocumentVisitor a0) {
        return 0;
    }

    public int getVisitAction(DocumentVisitor a0) {
        return 0;
    }

    public int getNodeType() {
        return 0;
    }
}
