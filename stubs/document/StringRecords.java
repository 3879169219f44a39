// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class StringRecords {
    public static app.io.KeywordMap KEYWORDS;

    public static Object languageTag(Integer a0) {
        return null;
    }

    public static String part(int a0, Object a1) {
        return null;
    }

    public static document.StringRecords.VERTICAL_POSITIONS VERTICAL_POSITIONS;

    public static class VERTICAL_POSITIONS {
        public <T> T getOrDefault(int a0, String a1) {
            return null;
        }
    }
}
