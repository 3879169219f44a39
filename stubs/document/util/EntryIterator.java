// Stand-in for a missing part of the document engine: only what its callers use.
package document.util;

public class EntryIterator {
    public int getKey() {
        return 0;
    }

    public <T> T getValue() {
        return null;
    }

    public java.util.Iterator iterator() {
        return null;
    }

    public <T> T next() {
        return null;
    }
}
