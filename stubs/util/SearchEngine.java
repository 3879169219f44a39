// Stand-in for a missing part of the document engine: only what its callers use.
package util;

public class SearchEngine {
    public static SearchMatch[] analyze(SearchToken[] a0, boolean a1, boolean a2, boolean a3) {
        return null;
    }
}
