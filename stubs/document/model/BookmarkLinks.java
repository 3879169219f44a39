// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BookmarkLinks {
    public BookmarkLinks(String a0) {
    }

    public void descendFrom(Document2 a0) {
    }

    public Object ends;

    public Object starts;
}
