package document.model;

/**
 * Styles the element as a monospace block that preserves whitespace.
 */
public final class PreStyle extends ElementStyleHandler
{
    @Override
    public final void applyRules(Context3 context, Options rules)
    {
        rules.add(new Property("display", CssValue.BLOCK));
        rules.add(new Property(new FontFamily(CssValue.MONOSPACE), "font-family", false));
        rules.add(new Property("white-space", CssValue.PRE));
    }
}
