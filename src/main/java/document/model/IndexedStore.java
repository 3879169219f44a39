/*
 * Declares index-based get, peek, set and remove, plus clear, over stored objects.
 */
package document.model;

public interface IndexedStore {
    void clear();

    Object peekAt(int index);

    void removeAt(int index);

    Object get(int index);

    void setAt(int index, Object value);
}
