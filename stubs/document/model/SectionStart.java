// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SectionStart extends LayoutNodeBase {
    public int getNodeType() {
        return 0;
    }

    public SectionStart(Object a0, int a1) {
    }

    public int getVisitValue(DocumentVisitor a0) {
        return 0;
    }

    public int getVisitAction(DocumentVisitor a0) {
        return 0;
    }
}
