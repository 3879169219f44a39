/*
 * Style handler that puts a display property with the display keyword into the settings for any
 * node.
 */
package document.model;

public final class DisplayStyleRules extends ElementStyleHandler {

    @Override
    public final void applyRules(Context3 node, Options settings) {
        settings.put(new Property("display", CssValue.DISPLAY_KEYWORD));
    }
}
