// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class NodeIterator {
    public boolean hasNext() {
        return false;
    }

    public <T> T next() {
        return null;
    }

    public NodeIterator(Level a0) {
    }

    public NodeIterator(document.model.Visitable.Children a0) {
    }
}
