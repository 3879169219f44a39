/*
 * Exposes an emptiness check and an element count.
 */
package document.model;

public interface CountedSource {
    boolean isEmpty2();
    int getCount();
}
