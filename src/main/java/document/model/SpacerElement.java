/*
 * A BaseElement subtype that adds no members of its own.
 */
package document.model;

public final class SpacerElement extends BaseElement {
}
