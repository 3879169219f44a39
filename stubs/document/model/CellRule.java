// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CellRule {
    public void applyCellHeight() {
    }

    public boolean isEqualRule(CellRule a0) {
        return false;
    }

    public Object rootCell;
}
