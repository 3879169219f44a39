/*
 * Applies one fixed ElementStyle, built once in the static block, that sets display to
 * CssValue.DISPLAY_VALUE and both horizontal margins to a 40.0 length with unit code 6.
 */
package document.model;

public final class HiddenRule extends ElementStyleHandler {
    public static final ElementStyle style;

    @Override
    public final void applyRules(Context3 context, Options options) {
        options.apply(style);
    }

    static {
        LengthValue margin = new LengthValue(40.0, 6);
        Object base = ElementStyle.BASE;
        ListStyle display = CssValue.DISPLAY_VALUE;
        StyleProperty[] properties = new StyleProperty[]{
                new Property("display", display),
                new Property("margin-left", margin),
                new Property("margin-right", margin),
        };
        style = new ElementStyle(properties);
    }
}
