/*
 * Declares a single mapping from an index and data to an int.
 */
package document.model;

public interface IndexedValue {
    int compute(int index, Object data);
}
