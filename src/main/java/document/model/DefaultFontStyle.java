/*
 * Gives an element block display, a monospace font family and preformatted white space. It does
 * this by adding one shared ElementStyle, built once at class load.
 */
package document.model;

public final class DefaultFontStyle extends ElementStyleHandler {
    public static final ElementStyle fontStyles;

    static {
        Object defaults = ElementStyle.DEFAULT;
        ListStyle display = CssValue.BLOCK;
        Property displayProperty = new Property("display", display);
        ListStyle family = CssValue.MONOSPACE;
        FontFamilyValue familyValue = new FontFamilyValue(family);
        Property familyProperty = new Property(familyValue, "font-family", false);
        ListStyle whiteSpace = CssValue.PRE;
        StyleProperty[] declarations = {displayProperty, familyProperty, new Property("white-space", whiteSpace)};
        // Built once in this static block. Every applyRules call adds this same instance, so
        // changing it would affect every element styled this way.
        fontStyles = new ElementStyle(declarations);
    }

    @Override
    public final void applyRules(Context3 element, Options output) {
        output.addStyle(DefaultFontStyle.fontStyles);
    }
}
