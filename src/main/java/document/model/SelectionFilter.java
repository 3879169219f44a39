/*
 * Filter whose accept rejects every element unless an implementation overrides it.
 */
package document.model;

public interface SelectionFilter {

    default boolean accept(BaseNode4 element) {
        return false;
    }
}
