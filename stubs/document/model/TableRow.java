// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TableRow extends Context2 implements document.model.RecordHandler.CursorValue {
    public void attachChild(Context2 a0, boolean a1) {
    }

    public ElementProps attributes;

    public String boundary;

    public Object cellOffset;

    public Context2 child;

    public java.util.ArrayList collectCells(Object a0, Object a1) {
        return null;
    }

    public Object firstCell;

    public CellAttributeList getCells() {
        return null;
    }

    public ParagraphHolder getChildList() {
        return null;
    }

    public document.DiagramElement.Content getContent() {
        return null;
    }

    public ShapeNode2 getFirst() {
        return null;
    }

    public int getFixedLength() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public document.model.TableRow.Last getLast() {
        return null;
    }

    public Object getLastCell() {
        return null;
    }

    public ContainerBox getParent() {
        return null;
    }

    public document.model.TableRow.ParentElement getParentElement() {
        return null;
    }

    public int getPreferredWidth() {
        return 0;
    }

    public Context2 getPreviousSibling() {
        return null;
    }

    public Object getRowHeight() {
        return null;
    }

    public void insertAfter(CellNode a0, CellNode a1, boolean a2) {
    }

    public boolean isFirstColumn() {
        return false;
    }

    public boolean isFixed() {
        return false;
    }

    public boolean isHeader() {
        return false;
    }

    public boolean isHidden() {
        return false;
    }

    public Object isLastColumn() {
        return null;
    }

    public Object isMerged() {
        return null;
    }

    public static class Last {
        public Object namespace;
    }

    public static boolean matches(TableRow a0) {
        return false;
    }

    public boolean measured;

    public Object nextRow;

    public document.model.StyleBase.NodeValue node;

    public static common.DateTime normalize() {
        return null;
    }

    public app.io.IntList owner;

    public static class ParentElement {
        public Object getAncestor(int a0) {
            return null;
        }

        public int getPartType() {
            return 0;
        }
    }

    public NodeProperties properties;

    public String remove() {
        return null;
    }

    public int rowCount() {
        return 0;
    }
}
