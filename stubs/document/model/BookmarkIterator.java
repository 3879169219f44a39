// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BookmarkIterator {
    public BookmarkIterator(Object a0) {
    }

    public boolean hasNext() {
        return false;
    }

    public Object next() {
        return null;
    }
}
