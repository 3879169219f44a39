// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface CellContainer {
    Context2 child = null;

    default ItemList getChildMap(boolean a0) {
        return null;
    }
}
