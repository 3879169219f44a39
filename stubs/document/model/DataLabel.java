// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DataLabel {
    public static class Fields {
        public boolean getValue(int a0) {
            return false;
        }
    }

    public ElementNode3 fields;

    public boolean getIndex() {
        return false;
    }

    public boolean isDeleted() {
        return false;
    }
}
