/*
 * Implemented by objects that can recompute their own state when refresh is called.
 */
package document.model;

public interface Refreshable {
    void refresh();
}
