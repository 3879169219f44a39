package document.model;

/**
 * Inline element whose style handler refuses children.
 */
public final class ImageStyle extends ElementStyleHandler
{
    @Override
    public final boolean allowsChildren()
    {
        return false;
    }

    @Override
    public final void applyRules(Context3 context, Options rules)
    {
        rules.add(new Property("display", CssValue.INLINE));

        // A present hidden attribute, whatever its value, adds a visibility rule.
        if (context.getAttribute("hidden") != null)
            rules.add(new Property("visibility", CssValue.HIDDEN));

        // Width is added only when the attribute parses to a value.
        CssValue width = CssValue.parse(context.getAttribute("width"));
        if (width != null)
            rules.add(new Property("width", width));
    }
}
