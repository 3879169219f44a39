// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CellBlock extends BlockFrame {
    public BlockFrame firstChild;

    public boolean getTypeCode2() {
        return false;
    }

    public boolean isFirst() {
        return false;
    }

    public boolean isFixedLayout() {
        return false;
    }

    public FlowNode parentRef;

    public Object previousSibling;

    public int slotIndex() {
        return 0;
    }

    public Object styleRef;
}
