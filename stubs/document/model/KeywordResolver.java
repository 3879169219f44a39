// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class KeywordResolver {
    public static document.model.KeywordResolver.DEFAULT DEFAULT;

    public static class DEFAULT {
        public int resolve(int a0, String a1) {
            return 0;
        }
    }
}
