// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class IndexedItem implements ValueSource3 {
    public ChainableNode get() {
        return null;
    }

    public int index;

    public Object item;
}
