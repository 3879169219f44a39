/*
 * Mutable holder pairing a body section node with an integer offset.
 */
package document.model;

public final class StackPosition {
    public BodySection node;
    public int offset;
}
