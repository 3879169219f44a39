// Stand-in for a missing part of the document engine: only what its callers use.
package util;

public class SearchToken {
    public SearchToken(String a0, TokenClass a1, boolean a2, boolean a3) {
    }
}
