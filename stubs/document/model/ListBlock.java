// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ListBlock extends StyleEntry2 {
    public ListBlock(int a0) {
        super(a0);
    }

    public ListBlock() {
        super(0);
    }

    public void addConditionalStyle(ListItem a0) {
    }

    public static class Blocks {
        public java.util.ArrayList toList() {
            return null;
        }
    }

    public ParagraphStyle cellProperties;

    public Object cellProps;

    public document.model.ListBlock.Blocks getBlocks() {
        return null;
    }

    public int getCount() {
        return 0;
    }

    public Object getDefault(int a0) {
        return null;
    }

    public document.model.ListBlock.TableStyles getTableStyles() {
        return null;
    }

    public Object innerBorders;

    public document.model.ElementNode2.LayoutValue layout;

    public Object outerBorders;

    public NodeProperties properties;

    public ElementProps rowProperties;

    public Object rowProps;

    public Object tableProperties;

    public Object tableProps;

    public static class TableStyles {
        public java.util.ArrayList getItems() {
            return null;
        }
    }

    public ListBlock(ParentNode a0, int a1, boolean a2) {
        this();
    }
}
