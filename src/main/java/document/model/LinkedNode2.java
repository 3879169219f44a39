/*
 * Base for styled nodes with previous and next links; subclasses define apply for a
 * DocumentConverter visitor.
 */
package document.model;

public abstract class LinkedNode2 implements Cloneable {

    public StyleHolder style;
    public LinkedNode2 previous;
    public LinkedNode2 next;

    public abstract void apply(DocumentConverter visitor);

}
