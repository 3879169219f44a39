// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CellNode extends Node {
    public void addChild(ParagraphNode a0) {
    }

    public CellAttributes attributes;

    public CellNode(Object a0) {
    }

    public static class ChildNodes {
        public Object clear() {
            return null;
        }

        public ParagraphNode get(int a0) {
            return null;
        }

        public int getCount() {
            return 0;
        }
    }

    public Object getCellRow() {
        return null;
    }

    public int getCellCount() {
        return 0;
    }

    public document.model.CellNode.ChildNodes getChildNodes() {
        return null;
    }

    public ShapeNode2 getFirst() {
        return null;
    }

    public <T> T getLayoutInfo() {
        return null;
    }

    public CellNode getNextNode() {
        return null;
    }

    public Object getNodeAt(int a0, int a1, boolean a2) {
        return null;
    }

    public <T> T getParagraph() {
        return null;
    }

    public TableRow getParentNode() {
        return null;
    }

    public boolean hasChildNodes() {
        return false;
    }

    public ElementStyle style;

    public <T> T getParent() {
        return null;
    }
}
