// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RowHeightProperty {
    public Object setHeight(int a0) {
        return null;
    }

    public Object setRule(int a0) {
        return null;
    }
}
