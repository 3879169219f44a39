// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Comment extends ParentNode {
    public static class Author {
        public static class Substring {
            public Object toUpperCase() {
                return null;
            }
        }

        public document.model.Comment.Author.Substring substring(int a0, int a1) {
            return null;
        }
    }

    public document.model.Comment.Author author;

    public Object date;

    public void setAuthor(Object a0) {
    }

    public void setInitials(Object a0) {
    }

    public Comment(PdfDocument a0, ChartProperties a1) {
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
