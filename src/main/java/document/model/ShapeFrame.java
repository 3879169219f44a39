/*
 * Resource locator that passes its seven arguments unchanged to the base constructor and adds a
 * mutable int index.
 */
package document.model;

public final class ShapeFrame extends ResourceLocator {
    public ShapeFrame(String relationship, StyledTextBuffer anchorId, String label,
                      String index, String owner, boolean hidden, boolean invalid) {
        super(relationship, anchorId, label, index, owner, hidden, invalid);
    }
    public int index;
}
