package document.model;

/**
 * Adds the display keyword property for elements it handles.
 */
public final class DisplayStyleRules extends ElementStyleHandler {

    @Override
    public final void applyRules(Element2 node, Options settings) {
        settings.put(new Property("display", CssValue.DISPLAY_KEYWORD));
    }
}
