// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class OdfConstants {
    public static document.model.OdfConstants.DISPLAY_NAMES DISPLAY_NAMES;

    public static class DISPLAY_NAMES {
        public String getOrDefault(String a0, String a1) {
            return null;
        }
    }

    public static document.model.OdfConstants.NOTE_POSITIONS NOTE_POSITIONS;

    public static class NOTE_POSITIONS {
        public <T> T lookup(int a0, String a1) {
            return null;
        }
    }

    public static app.io.LookupTable STYLE_NAMES;
}
