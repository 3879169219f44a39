// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChildItem extends LinkedNode {
    public ChildItem copy() {
        return null;
    }

    public void copyTo(SymbolItem a0) {
    }

    public int getChar() {
        return 0;
    }

    public int getDataType() {
        return 0;
    }

    public int getKind() {
        return 0;
    }

    public int getLength() {
        return 0;
    }

    public int getLevel() {
        return 0;
    }

    public document.LinkedNode getNext() {
        return null;
    }

    public document.model.ChildItem.OwnerItem getOwnerItem() {
        return null;
    }

    public document.model.Visitable.ParentItem getParentItem() {
        return null;
    }

    public String getSymbol() {
        return null;
    }

    public int getTypeCode() {
        return 0;
    }

    public int getUnitWidth() {
        return 0;
    }

    public int getWidth() {
        return 0;
    }

    public boolean isByteType() {
        return false;
    }

    public boolean isEmptyItem() {
        return false;
    }

    public boolean isExportable() {
        return false;
    }

    public boolean isPlaceholder() {
        return false;
    }

    public static class OwnerItem {
        public boolean hidden;
    }

    public static class State {
        public boolean isActive() {
            return false;
        }

        public int x;
    }

    public document.model.ChildItem.State state;
}
