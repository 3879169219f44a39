// Stand-in for a missing part of the document engine: only what its callers use.
package document.store;

public class ObjectStore {
    public Object contents;
}
