package document.model;

/**
 * Sets the {@code font-style} property on a declaration block.
 */
public final class FontStyleRule extends ElementStyleHandler
{
    /**
     * Applies this selector rule to a style configuration.
     */
    @Override
    public final void applyRules(Context3 context, Options declBlock)
    {
        // Always adds font-style normal; the context is not consulted.
        declBlock.add(new Property("font-style", Expression.NORMAL));
    }
}
