/*
 * Adds one text-decoration property, wrapping the fixed decoration value in a DefaultStyle, to the
 * options.
 */
package document.model;

public final class TextDecorationRule extends ElementStyleHandler {
    @Override
    public final void applyRules(Context3 context, Options options) {
        Property property = new Property(new DefaultStyle(CssValue.DECORATION_VALUE), "text-decoration", false);
        options.add(property);
    }
}
