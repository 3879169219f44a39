// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LinkTarget extends StyleBase2 {
    public static class FormatValue {
        public Object getColor() {
            return null;
        }
    }

    public document.model.LinkTarget.FormatValue getFormat() {
        return null;
    }
}
