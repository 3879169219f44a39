// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CellList {
    public String add(Object a0) {
        return null;
    }

    public Object appendNode(PageNumberNode a0) {
        return null;
    }

    public document.PendingRun createCursor() {
        return null;
    }

    public Object duplicate() {
        return null;
    }

    public ParagraphStyle get(int a0) {
        return null;
    }

    public java.util.ArrayList items;
}
