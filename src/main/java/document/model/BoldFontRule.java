/*
 * Adds a bold font-weight property to the options each time it is applied.
 */
package document.model;

public final class BoldFontRule extends ElementStyleHandler {
    @Override
    public final void applyRules(Context3 context, Options options) {
        options.addProperty(new Property("font-weight", CssValue.BOLD_VALUE));
    }
}
