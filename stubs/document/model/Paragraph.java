// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Paragraph extends DocNode implements NodeVisitor, DocumentNode {
    public static class CellValue {
        public CellBounds getBounds() {
            return null;
        }

        public static class Properties {
            public int getAlignment() {
                return 0;
            }

            public int getLayoutMode() {
                return 0;
            }
        }

        public document.model.Paragraph.CellValue.Properties properties;
    }

    public Object createNode(boolean a0) {
        return null;
    }

    public void enter(Token a0, parser.ParseContext a1) {
    }

    public void exit(Token a0, parser.ParseContext a1) {
    }

    public DocNode firstChild;

    public RunFormat getBreakFormat(int a0) {
        return null;
    }

    public document.model.Paragraph.CellValue getCell() {
        return null;
    }

    public Object getContainer() {
        return null;
    }

    public ContentNode getEnd() {
        return null;
    }

    public <T> T getFirstChild() {
        return null;
    }

    public Object getLastChild() {
        return null;
    }

    public layout.ListFormat getListFormat() {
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

    public DocumentNode getNext() {
        return null;
    }

    public ParagraphFormat getParagraphFormat(int a0) {
        return null;
    }

    public Container getParent() {
        return null;
    }

    public document.model.Paragraph.ParentCell getParentCell() {
        return null;
    }

    public CompositeNode getParentNode() {
        return null;
    }

    public ParagraphProperties getProperties() {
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
        public boolean isLastCell() {
            return false;
        }
    }

    public ParagraphProperties properties;

    public void refresh() {
    }

    public document.model.IndexedText.Runs runs;

    public boolean skipsMark() {
        return false;
    }

    public static class StyleAt {
        public RunFormat runFormatAt(int a0) {
            return null;
        }
    }

    public boolean usesAlternateLabel() {
        return false;
    }

    public <T> T findChild(int a0, int a1, boolean a2) {
        return null;
    }
}
