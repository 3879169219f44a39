/*
 * Style handler that adds font-size as an attribute property, and vertical-align and line-height
 * as rule properties, to the given options buffer.
 */
package document.model;

public final class FontStyleSheet extends ElementStyleHandler
{
    @Override public final void applyAttributes(Context3 node, Options buffer) { buffer.add(new Property("font-size", CssValue.FontSizeValue)); }

    @Override public final void applyRules(Context3 node, Options buffer)
    {
        buffer.add(new Property("vertical-align", CssValue.VerticalAlignValue));
        buffer.add(new Property("line-height", CssValue.LineHeightValue));
    }
}
