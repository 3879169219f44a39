// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class OleLabels {
    public static document.model.OleLabels.LinkTypesValue linkTypes;

    public static class LinkTypesValue {
        public String nameOf(Object a0, String a1) {
            return null;
        }
    }
}
