// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ItemIterator implements java.util.Iterator {
    public boolean hasNext() {
        return false;
    }

    public int index;

    public Object next() {
        return null;
    }

    public Object source;
}
