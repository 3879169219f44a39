// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BookmarkEnd implements NamedNode {
    public BookmarkEnd(PdfDocument a0) {
    }

    public BookmarkEnd(PdfDocument a0, String a1) {
    }

    public int getPlacement() {
        return 0;
    }

    public String name;
}
