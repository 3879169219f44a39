// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RangeIterator {
    public ContentItem current() {
        return null;
    }

    public Node getCurrent() {
        return null;
    }

    public boolean moveNext(boolean a0, boolean a1) {
        return false;
    }

    public RangeIterator(int a0, Box a1, boolean a2) {
    }

    public void run() {
    }

    public Object visitor;
}
