/*
 * Styled node created with a fixed width and height.
 */
package document.model;

public final class SizedDestination extends StyledNode2 {
    public SizedDestination(final Document2 document, final int width, final int height) {
        super(document, width, height);
    }
}
