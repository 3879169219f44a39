/*
 * Adds one declaration setting font-style to italic, whatever the element's attributes are.
 */
package document.model;

/**
 * Applies an italic font style.
 *
 */

public final class ItalicCssHandler extends ElementStyleHandler {

    @Override
    public final void applyRules(Context3 elt, Options rules) {
        rules.add(new Property("font-style", CssValue.ITALIC));
    }
}
