/*
 * A visitor that reports every named element to its handler, asks to receive elements, and ignores
 * markers.
 */
package document.model;

public final class VisitorAdapter extends LayoutUtils {
    public Handler handler;

    @Override
    public final void visitNamedElement(NamedElement element) {
        // The element itself is not passed on, and handler must be set before visiting starts.
        this.handler.onElement();
    }

    @Override
    public final boolean wantsElements() {
        return true;
    }

    @Override
    public final void visitMarker(NodeMarker marker) {
    }
}
