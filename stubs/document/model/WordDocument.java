// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class WordDocument extends ParentNode {
    public document.model.WordDocument.DefaultStyleValue defaultStyle;

    public static class DefaultStyleValue {
        public AttributeMap attributes;
    }

    public FontLookup getFontInfo() {
        return null;
    }

    public NodeProperties properties;

    public int getNodeType() {
        return 0;
    }

    public boolean acceptVisitor(DocumentVisitor a0) {
        return false;
    }

    public int getVisitValue(DocumentVisitor a0) {
        return 0;
    }

    public int getVisitAction(DocumentVisitor a0) {
        return 0;
    }
}
