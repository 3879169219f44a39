// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DisplayKeywords {
    public static document.model.DisplayKeywords.KEYWORDS KEYWORDS;

    public static class KEYWORDS {
        public int indexOf(String a0) {
            return 0;
        }
    }
}
