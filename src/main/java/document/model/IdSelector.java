/*
 * Matches nodes whose id attribute equals the stored id, and writes itself back as a # selector
 * with the id escaped.
 */
package document.model;

import app.io.StringUtils;

public final class IdSelector extends SimpleSelector
{
    public IdSelector(String id)
    {
        idValue = id;
    }

    @Override
    public boolean matches(TreeNode node, int matchingMode)
    {
        // A node without an id attribute never matches; mode 2 compares through
        // StringUtils.compareWith with option 6 instead of exact equality.
        String id = node.getAttribute("id");
        if (id == null)
            return false;

        String expected = idValue;

        if (matchingMode == 2)
            return StringUtils.compareWith(6, expected, id);

        return StringUtils.equals(expected, id);
    }

    @Override
    public String toSelectorString()
    {
        return "#" + CssUtil.escapeIdentifier(idValue);
    }

    @Override
    public String getValue()
    {
        return idValue;
    }

    // Gets the specificity of this selector.
    @Override
    public Insets getSpecificity()
    {
        // Returns the same shared Insets instance on every call.
        return DEFAULT_SPECIFICITY;
    }

    public final String idValue;

    public static final Insets DEFAULT_SPECIFICITY = new Insets(1, 0, 0, 0);
}
