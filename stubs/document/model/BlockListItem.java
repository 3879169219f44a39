// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BlockListItem {
    public BlockListItem() {
    }

    public static class Definition {
        public Marker target;
    }

    public document.model.BlockListItem.FormattingValue formatting;

    public static class FormattingValue {
        public void applyTo(Object a0, int a1) {
        }
    }

    public document.model.BlockListItem.Definition getDefinition() {
        return null;
    }

    public Object id;

    public String name;

    public int styleIndex;
}
