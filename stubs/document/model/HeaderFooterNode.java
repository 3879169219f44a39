// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class HeaderFooterNode extends CommentNode {
    public HeaderFooterNode(Object a0, int a1) {
    }

    public Object headerFooterType;

    public boolean isHeader() {
        return false;
    }

    public boolean isLinkedToPrevious() {
        return false;
    }

    public int type;

    public void acceptChildren(DocxWriterContext a0) {
    }
}
