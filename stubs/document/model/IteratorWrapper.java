// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class IteratorWrapper {
    public IteratorWrapper(int a0) {
    }

    public BookmarkIterator source;
}
