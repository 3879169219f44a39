package document.model;

/**
 * Style handler that applies no rules.
 */
public final class NoOpBlockRule
        extends ElementStyleHandler {
    /**
     * Does nothing.
     * @param element The element.
     * @param openTagRange The options.
     */
    @Override
    public final void applyRules(
            final Context3 element,
            final Options openTagRange) {
    }
}
