// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NodeIterator implements java.util.Iterator {
    public boolean hasNext() {
        return false;
    }

    public boolean moveNext(boolean a0, boolean a1) {
        return false;
    }

    /**
     * Returns null in this stub, where java.util.Iterator requires next to throw
     * NoSuchElementException once hasNext is false.
     */
    public Object next() {
        return null;
    }

    public NodeIterator(Object a0) {
    }

    public ContentItem current() {
        return null;
    }
}
