package document.model;

/**
 * Sets only a monospace font family; display is left as inherited.
 */
public final class MonospaceStyle extends ElementStyleHandler
{
    @Override
    public final void applyRules(Context3 context, Options rules)
    {
        rules.add(new Property(new FontFamily(CssValue.MONOSPACE), "font-family", false));
    }
}
