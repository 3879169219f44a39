package document.model;

import app.io.ByteState;

public final class ColorStyleHandler extends ElementStyleHandler
{
    /**
     * Sets background and text colours to the highlight pair.
     */
    @Override
    public final void applyAttributes(Context3 context, Options options)
    {
        options.add(new Property("background-color", new ColorValue(ByteState.HIGHLIGHT)));
        options.add(new Property("color", new ColorValue(ByteState.HIGHLIGHT_TEXT)));
    }
}
