package document.model;

/**
 * Forces block display and adds no other rules.
 */
public final class DisplayStyle extends ElementStyleHandler
{
    @Override
    public final void applyRules(Context3 context, Options rules)
    {
        rules.add(new Property("display", CssValue.BLOCK));
    }
}
