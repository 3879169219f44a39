// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SequenceIterator implements java.util.Iterator {
    public Object current;

    public Object documentRoot;

    public boolean hasNext() {
        return false;
    }

    public Object next;

    public Object next() {
        return null;
    }

    public Object sequence;

    public SequenceIterator(int a0) {
    }
}
