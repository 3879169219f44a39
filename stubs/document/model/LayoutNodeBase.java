// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LayoutNodeBase extends ElementBase {
    public int alignment;

    public void attach(Document a0) {
    }

    public static <T> T copy(boolean a0) {
        return null;
    }

    public Object getCellRow() {
        return null;
    }

    public LayoutNodeBase getParent() {
        return null;
    }

    public int getNodeType() {
        return 0;
    }

    public Object getStyledNode() {
        return null;
    }

    public String getText() {
        return null;
    }

    public void insertBefore(ContentItem a0, ContentItem a1, boolean a2) {
    }

    public boolean hasChildNodes() {
        return false;
    }

    public LayoutNodeBase() {
    }

    public LayoutNodeBase(Document a0, int a1, boolean a2) {
    }

    public int leader;

    public document.model.AbstractNode.Next next;

    public LayoutNodeBase nextSibling;

    public LayoutNodeBase previous;

    public Object relativeTo;

    public String toText() {
        return null;
    }

    public boolean accept(DocumentVisitor a0) {
        return false;
    }

    public LayoutNodeBase(Document a0, ChartProperties a1) {
    }
}
