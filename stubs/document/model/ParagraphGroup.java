// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ParagraphGroup {
    public static class FormatValue {
        public Object getAttribute(int a0) {
            return null;
        }

        public Border getLeftBorder() {
            return null;
        }

        public Border getRightBorder() {
            return null;
        }
    }

    public document.model.ParagraphGroup.FormatValue getFormat() {
        return null;
    }

    public int id;

    public Object nestingLevel;
}
