// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class KeywordMap {
    public static Object escape(String a0) {
        return null;
    }

    public KeywordMap(Object a0, Object a1) {
    }

    public KeywordMap(int a0) {
    }

    public MatchResult match(String a0) {
        return null;
    }

    public String replaceIn(String a0, String a1) {
        return null;
    }

    public PassTable table;
}
