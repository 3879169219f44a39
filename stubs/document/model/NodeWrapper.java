// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NodeWrapper extends ParentNode {
    public void appendChild(NodeWrapper a0) {
    }

    public ParagraphStyle cellProperties;

    public Object getCellRow() {
        return null;
    }

    public static class CellProps {
        public void applyTo(ParagraphStyle a0, Object a1) {
        }

        public int getWidth() {
            return 0;
        }
    }

    public document.model.NodeWrapper.CellProps cellProps;

    public int getCellCount() {
        return 0;
    }

    public void clear() {
    }

    public void collectProperty(int a0, ParagraphStyle a1) {
    }

    public static class DocId {
        public String getText() {
            return null;
        }
    }

    public document.model.NodeWrapper.DocId getDocId() {
        return null;
    }

    public Object getFollowing() {
        return null;
    }

    public document.model.NodeWrapper.LevelValue getLevel(Integer a0) {
        return null;
    }

    public ShapeNode2 getNode() {
        return null;
    }

    public int getNodeType() {
        return 0;
    }

    public <T> T getProperty(int a0) {
        return null;
    }

    public String getText() {
        return null;
    }

    public Object getWrapped() {
        return null;
    }

    public int index;

    public static class LevelValue {
        public document.model.NodeWrapper.LevelValue.Properties getProperties() {
            return null;
        }

        public static class Properties {
            public Object getDirect(int a0) {
                return null;
            }
        }
    }

    public document.model.StyleBase.NodeValue node;

    public NodeWrapper(Document2 a0) {
    }

    public NodeWrapper(Object a0, java.util.HashMap a1) {
    }

    public NodeProperties properties;

    public LayoutSettings props;

    public String remove() {
        return null;
    }

    public document.model.NodeWrapper.TableCellValue tableCell;

    public static class TableCellValue {
        public void setContent(AbstractNode[] a0) {
        }
    }

    public Object value;

    public int getVisitValue(DocumentVisitor a0) {
        return 0;
    }

    public int getVisitAction(DocumentVisitor a0) {
        return 0;
    }
}
