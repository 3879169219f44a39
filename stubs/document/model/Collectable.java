// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface Collectable {
    default boolean add(int a0, int a1, Emittable a2) {
        return false;
    }

    ContentResult collect();
}
