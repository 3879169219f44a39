// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class HeaderFooterReference {
    public static class AttributeNames {
        public int indexOf(String a0) {
            return 0;
        }
    }

    public static document.model.HeaderFooterReference.AttributeNames attributeNames;
}
