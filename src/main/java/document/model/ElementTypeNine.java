/*
 * Base node whose element type is always 9; it has no other behavior.
 */
package document.model;

public final class ElementTypeNine extends BaseNode {
    @Override
    public final int getElementType() {
        return 9;
    }
}
