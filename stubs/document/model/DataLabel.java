// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DataLabel {
    public static class Fields {
        public boolean getValue(int a0) {
            return false;
        }
    }

    public document.model.DataLabel.Fields fields;

    public document.model.Context2.Index getIndex() {
        return null;
    }

    public boolean isDeleted() {
        return false;
    }
}
