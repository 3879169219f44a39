// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TableRow extends LayoutBox implements document.model.RecordHandler.CursorValue {
    public void attachChild(Context2 a0, boolean a1) {
    }

    public ElementProps attributes;

    public FloatingLayout boundary;

    public Object cellOffset;

    public Context2 child;

    public java.util.ArrayList collectCells(Object a0, Object a1) {
        return null;
    }

    public Object firstCell;

    public Object flowRef;

    public CellAttributeList getCells() {
        return null;
    }

    public ParagraphHolder getChildList() {
        return null;
    }

    public CellList getContent() {
        return null;
    }

    public CellNode getFirst() {
        return null;
    }

    public int getFixedLength() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public int getKind() {
        return 0;
    }

    public CellNode getLast() {
        return null;
    }

    public Object getLastCell() {
        return null;
    }

    public Context2 getNextSibling() {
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

    public int getRowHeight() {
        return 0;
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

    public boolean isLastColumn() {
        return false;
    }

    public boolean isMerged() {
        return false;
    }

    public static class Last {
        public ContentItem getLastItem() {
            return null;
        }

    }

    public static boolean matches(TableRow a0) {
        return false;
    }

    public boolean measured;

    public Object nextRow;

    public Object node;

    public static common.DateTime normalize() {
        return null;
    }

    public RowBlock owner;

    public static class ParentElement {
        public Object getAncestor(int a0) {
            return null;
        }

        public int getPartType() {
            return 0;
        }
    }

    public ElementProps properties;

    public String remove() {
        return null;
    }

    public int rowCount() {
        return 0;
    }
}
