// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Paragraph {
    public Object createNode(boolean a0) {
        return null;
    }

    public void enter(Token a0, parser.ParseContext a1) {
    }

    public void exit(Token a0, parser.ParseContext a1) {
    }

    public boolean firstChild;

    public RunFormat getBreakFormat(int a0) {
        return null;
    }

    public LayoutCounter getCell() {
        return null;
    }

    public int getEnd() {
        return 0;
    }

    public <T> T getFirstChild() {
        return null;
    }

    public document.model.Paragraph.ListFormatValue getListFormat() {
        return null;
    }

    public document.model.Paragraph.ListLabelValue getListLabel() {
        return null;
    }

    public NumberingLevel getListLevel(boolean a0) {
        return null;
    }

    public document.model.Paragraph.ListStyleValue getListStyle(boolean a0) {
        return null;
    }

    public ParagraphFormat getParagraphFormat(int a0) {
        return null;
    }

    public ContainerBox getParent() {
        return null;
    }

    public document.model.Paragraph.ParentCell getParentCell() {
        return null;
    }

    public document.model.NodeBase.Properties getProperties() {
        return null;
    }

    public RunList getRuns() {
        return null;
    }

    public SectionNode getSection() {
        return null;
    }

    public Style getStyle(int a0) {
        return null;
    }

    public document.model.Paragraph.StyleAt getStyleAt(int a0) {
        return null;
    }

    public boolean hasHiddenMark() {
        return false;
    }

    public boolean hasLastChild() {
        return false;
    }

    public boolean hasListLabel() {
        return false;
    }

    public boolean isEmpty() {
        return false;
    }

    public boolean isEndOfCell() {
        return false;
    }

    public boolean isEndOfDocument() {
        return false;
    }

    public boolean isEndOfSection() {
        return false;
    }

    public boolean isListItem() {
        return false;
    }

    public static class ListFormatValue {
        public ListLevel getLevel() {
            return null;
        }
    }

    public static class ListLabelValue {
        public Object alternateText;

        public RunFormat getRunFormat(int a0, boolean a1) {
            return null;
        }

        public String text;
    }

    public static class ListStyleValue {
        public ShapeProperties getProperties() {
            return null;
        }
    }

    public Paragraph(Document2 a0) {
    }

    public static class ParagraphData {
        public boolean isLabelSuppressed() {
            return false;
        }
    }

    public document.model.Paragraph.ParagraphData paragraphData;

    public static class ParentCell {
        public Object isLastCell() {
            return null;
        }
    }

    public NodeProperties properties;

    public void refresh() {
    }

    public document.model.IndexedText.Runs runs;

    public boolean skipsMark() {
        return false;
    }

    public static class StyleAt {
        public Object runFormatAt(int a0) {
            return null;
        }
    }

    public boolean usesAlternateLabel() {
        return false;
    }
}
