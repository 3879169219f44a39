/*
 * Node with type code 38 whose text is always empty and whose accept returns true without using
 * the visitor; the constructor attaches it to the given document.
 */
package document.model;

public final class EmptyRun extends LayoutNodeBase {
    public EmptyRun(Document document) {
        attach(document);
    }

    @Override
    public final boolean accept(DocumentVisitor visitor) {
        return true;
    }

    @Override
    public final int getNodeType() {
        return 38;
    }

    @Override
    public final String toText() {
        return "";
    }
}
