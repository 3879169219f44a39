/*
 * Concrete value cursor over a stack or a single item; DEFAULT wraps CssItem.EMPTY and is one
 * instance shared by all its users.
 */
package document.model;

public final class SimpleCssValueCursor extends CssValueCursor {
    public static final SimpleCssValueCursor DEFAULT = new SimpleCssValueCursor(CssItem.EMPTY);

    public SimpleCssValueCursor(CssItemStack stack) {
        super(stack);
    }

    public SimpleCssValueCursor(CssItem cssItem) {
        super(cssItem);
    }
}
