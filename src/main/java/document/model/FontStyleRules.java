/*
 * Style handler whose rules step adds vertical-align and line-height keyword properties and whose
 * attribute step adds only font-size. Neither step reads the node.
 */
package document.model;

public final class FontStyleRules extends ElementStyleHandler {
    @Override
    public final void applyRules(Context3 node, Options settings) {
        settings.put(new Property("vertical-align", CssValue.VERTICAL_ALIGN_KEYWORD));
        settings.put(new Property("line-height",    CssValue.LINE_HEIGHT_KEYWORD));
    }

    @Override
    public final void applyAttributes(Context3 node, Options settings) {
        settings.put(new Property("font-size", CssValue.FONT_SIZE_KEYWORD));
    }
}
