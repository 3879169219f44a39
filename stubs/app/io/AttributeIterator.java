// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class AttributeIterator {
    public boolean hasNext() {
        return false;
    }

    public <T> T next() {
        return null;
    }
}
