// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RangeKeywords {
    public static class Index {
        public <T> T lookup(String a0) {
            return null;
        }
    }

    public static document.model.RangeKeywords.Index index;
}
