// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class HeaderFooter {
    public boolean complete(boolean a0) {
        return false;
    }

    public HeaderFooter(Document a0, int a1) {
    }

    public Object headerFooterType;

    public boolean isLinkedToPrevious() {
        return false;
    }
}
