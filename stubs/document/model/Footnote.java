// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Footnote extends ParentNode {
    public String customMark;

    public static class FirstParagraph {
        public ContentItem firstChild;

        public void insertChild(ContentItem a0, ContentItem a1, boolean a2) {
        }
    }

    public document.model.Footnote.FirstParagraph getFirstParagraph() {
        return null;
    }

    public boolean isAuto;

    public NodeProperties properties;

    public void setReferenceMark(String a0) {
    }

    public Footnote(PdfDocument a0, int a1, boolean a2, Object a3, ChartProperties a4) {
    }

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
