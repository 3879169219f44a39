// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class KeywordDispatcher {
    public ParseContext context;

    public static document.model.KeywordDispatcher.KEYWORDS KEYWORDS;

    public static class KEYWORDS {
        public int lookup(String a0) {
            return 0;
        }
    }
}
