// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ListFormats {
    public static document.model.ListFormats.CONDITION_KEYWORDS CONDITION_KEYWORDS;

    public static class CONDITION_KEYWORDS {
        public <T> T getOrDefault(int a0, String a1) {
            return null;
        }
    }
}
