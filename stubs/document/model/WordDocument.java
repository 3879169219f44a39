// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class WordDocument extends ContentContext {
    public document.model.WordDocument.DefaultStyleValue defaultStyle;

    public static class DefaultStyleValue {
        public AttributeMap attributes;
    }

    public FontLookup getFontInfo() {
        return null;
    }

    public NodeProperties properties;
}
