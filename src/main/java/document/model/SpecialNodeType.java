/*
 * Declares a final Node4 subtype whose only behaviour is reporting type id 42.
 */
package document.model;

public final class SpecialNodeType extends Node4 {
    @Override
    public int getTypeId() { return 42 ; }
}
