package document.model;

public final class NotClassFilter extends PdfObject {

    /**
     * A root node never matches; otherwise the owner, which must be a RunHead, decides using this
     * object's number.
     */
    @Override
    public final boolean matchesElement(final TreeNode node) {
        // If node is root, return false
        if (node.isRoot()) {
            return false;
        }

        // Get parent moniker
        final RunHead moniker = (RunHead) owner;

        // Delegate to the moniker's match
        return moniker.matches(node, objectNumber);
    }

    @Override
    public final void reset() {
    }

    public NotClassFilter(final Fragment moniker, final int index) {
        super(moniker, index);
    }
}
