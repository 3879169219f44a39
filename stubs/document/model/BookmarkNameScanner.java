// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BookmarkNameScanner {
    public BookmarkNameScanner(Box a0, int a1) {
    }

    public boolean found;

    public Object nameFilter;

    public void scan() {
    }
}
