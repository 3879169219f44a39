// Stand-in for a missing part of the document engine: only what its callers use.
package app.collections;

public class ElementIterator {
    public document.model.PortBox current() {
        return null;
    }

    public boolean moveNext() {
        return false;
    }
}
