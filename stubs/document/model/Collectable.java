// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface Collectable {
    default String add(int a0, int a1, Emittable a2) {
        return null;
    }

    ContentResult collect();
}
