// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleSource {
    public <T> T get(int a0) {
        return null;
    }

    public BodyProperties getBodyProperties() {
        return null;
    }

    public document.model.StyleSource.ParagraphValue getParagraph() {
        return null;
    }

    public RunProperties getRunProperties() {
        return null;
    }

    public static class ParagraphValue {
        public ParagraphProperties getProperties() {
            return null;
        }
    }
}
