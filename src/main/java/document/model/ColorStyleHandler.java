/*
 * Adds background-color from the highlight color code and color from the highlight-text code,
 * whatever the element's own attributes are.
 */
package document.model;

import app.io.ByteState;

public final class ColorStyleHandler extends ElementStyleHandler
{
    @Override
    public final void applyAttributes(Context3 context, Options options)
    {
        options.add(new Property("background-color", ColorValue.fromColorCode(ByteState.HIGHLIGHT)));
        options.add(new Property("color", ColorValue.fromColorCode(ByteState.HIGHLIGHT_TEXT)));
    }
}
