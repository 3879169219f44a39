// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class IteratorWrapper implements java.util.Iterator {
    public IteratorWrapper(int a0) {
    }

    public BookmarkIterator source;

    public boolean hasNext() {
        return false;
    }

    public Object next() {
        return null;
    }
}
