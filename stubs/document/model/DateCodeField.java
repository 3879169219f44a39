// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DateCodeField {
    public static document.model.DateCodeField.KEYWORDS KEYWORDS;

    public static class KEYWORDS {
        public int indexOf(String a0) {
            return 0;
        }
    }

    public static BoxFactory BUILDER;
}
