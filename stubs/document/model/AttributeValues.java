// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AttributeValues {
    public static document.model.AttributeValues.NAMES NAMES;

    public static class NAMES {
        public int indexOf(Object a0) {
            return 0;
        }
    }
}
