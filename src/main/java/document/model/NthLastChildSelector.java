/*
 * Implements :nth-last-child by finding the element's position counted from its parent's last
 * child and testing that position against indexPattern. An element without a parent never matches.
 */
package document.model;

public final class NthLastChildSelector extends PseudoSelector {
    public final PageRange indexPattern;

    @Override
    public final String getSelectorText() {
        return ":nth-last-child(" + this.indexPattern.format() + ")";
    }

    @Override
    public final boolean matches(final TreeNode element, final int specificity) {
        // Get the parent node
        final TreeNode parent = element.getParent();
        if (parent == null) {
            return false;
        }
        // Get all children of the parent
        final TreeNode[] children = parent.getChildren();
        // i counts from the end starting at 0, so for children [a, b, c], c gives 0 and a gives 2,
        // and the pattern receives this zero-based index.
        for (int i = 0; i < children.length; i++) {
            // Compare index from the end
            if (children[children.length - i - 1] == element) {
                return indexPattern.matches(i);
            }
        }
        return false;
    }

    public NthLastChildSelector(PageRange indexPattern) {
        this.indexPattern = indexPattern;
    }

    @Override
    public final String getName() {
        return "nth-last-child(" + indexPattern.format() + ")";
    }
}
