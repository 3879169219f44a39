// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CellNode extends NodeWrapper {
    public void addChild(ParagraphNode a0) {
    }

    public CellAttributes attributes;

    public CellNode(Object a0) {
        super(a0, null);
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

    public ShapeNode2 getFirst() {
        return null;
    }

    public <T> T getLayoutInfo() {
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
