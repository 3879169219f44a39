// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DocumentKeywords {
    public static app.io.IntStringMap HEADER_FOOTER_KEYWORDS;

    public static document.model.DocumentKeywords.PROPERTY_TYPES PROPERTY_TYPES;

    public static class PROPERTY_TYPES {
        public <T> T get(int a0) {
            return null;
        }
    }
}
