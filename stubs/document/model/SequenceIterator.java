// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SequenceIterator {
    public Object current;

    public Object documentRoot;

    public boolean hasNext() {
        return false;
    }

    public Object next;

    public Object sequence;

    public SequenceIterator(int a0) {
    }
}
