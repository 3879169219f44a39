// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BookmarkStart implements NamedNode {
    public BookmarkStart(PdfDocument a0) {
    }

    public BookmarkStart(PdfDocument a0, String a1, int a2) {
    }

    public Object getFirstColumn() {
        return null;
    }

    public int getLastColumn() {
        return 0;
    }

    public int getPlacement() {
        return 0;
    }

    public boolean isColumn() {
        return false;
    }

    public String name;
}
