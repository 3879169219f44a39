// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CellBlock extends BlockFrame {
    public boolean firstChild;

    public Object getTypeCode2() {
        return null;
    }

    public boolean isFirst() {
        return false;
    }

    public Object isFixedLayout() {
        return null;
    }

    public Object previousSibling;

    public Object slotIndex() {
        return null;
    }

    public Object styleRef;
}
