/*
 * Implements a universal selector that matches every element unless typeFilter carries a name, in
 * which case the element's text must pass sameText against that name. Its specificity is the
 * shared all-zero Insets, and its selector text is built by typeFilter around "*".
 */
package document.model;

import app.io.Utils;

public final class AnySelector extends SimpleSelector {
    public AttributeTest typeFilter;

    // Shared static specificity (0,0,0,0)
    public static final Insets ANY_SPECIFICITY = new Insets(0, 0, 0, 0);

    @Override
    public final Insets getSpecificity() {
        return ANY_SPECIFICITY;
    }

    @Override
    public final boolean matches(TreeNode element, int requiredSubclass) {
        AttributeTest filter = this.typeFilter;
        String elementTag = element.getText();
        String filterTag = filter.name;

        // No tag specified - match any element
        if (filterTag == null) {
            return true;
        }

        // Delegate to sameText comparison
        return Utils.StringUtils.sameText(filterTag, elementTag);
    }

    @Override
    public final String getSelectorText() {
        // The selector text comes from typeFilter, with "*" given as the base text.
        return typeFilter.format("*", null);
    }

    @Override
    public final String getName() {
        return "any";
    }
}
