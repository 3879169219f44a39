// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BookmarkMark extends FieldMark {
    public BookmarkMark(int a0, int a1, String a2, String a3) {
    }
}
