package document.model;

/**
 * Decides whether an element takes part in a selection.
 */
public interface SelectionFilter {

    boolean accept(BaseNode4 element);
}
