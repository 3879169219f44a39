/*
 * Adds a single display property, carrying the fixed display value, to the given options.
 */
package document.model;

public final class DisplayRule2 extends ElementStyleHandler {
    @Override
    public final void applyRules(Context3 context, Options options) {
        Property property = new Property("display", CssValue.DISPLAY_VALUE);
        options.add(property);
    }
}
