// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DataLabel {
    public ElementNode3 fields;

    public boolean getIndex() {
        return false;
    }

    public boolean isDeleted() {
        return false;
    }
}
