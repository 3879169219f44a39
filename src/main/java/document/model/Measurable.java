/*
 * Gives access to an object's box and its insets.
 */
package document.model;

public interface Measurable {
    Box getBox();

    ValueBase getInsets();
}
