/*
 * Markup element distinguished only by reporting element type 8.
 */
package document.model;

public final class ElementCell extends MarkupElement {
    @Override
    public final int getElementType() {
        return 8;
    }
}
