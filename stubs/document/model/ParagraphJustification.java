// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ParagraphJustification {
    public static document.model.ParagraphJustification.TAB_LEADERS TAB_LEADERS;

    public static class TAB_LEADERS {
        public <T> T getOrDefault(int a0, String a1) {
            return null;
        }
    }

    public static Object toDateValue(app.io.TableWidth a0) {
        return null;
    }
}
