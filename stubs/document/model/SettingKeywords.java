// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SettingKeywords {
    public static document.model.SettingKeywords.KEYWORDS KEYWORDS;

    public static class KEYWORDS {
        public <T> T get(int a0) {
            return null;
        }
    }
}
