/*
 * Holds an alpha value, turns it into a byte state, and writes it as an "alpha" attribute
 * formatted by NumberText.format with an argument of 5.
 */
package document.model;

import app.io.BlockUtil;
import app.io.ByteState;
import app.io.KeywordMap;
import util.NumberText;

// Adjusts the alpha (transparency) level of a color.
public final class AlphaModifier extends DoubleAttributeNode
{
    @Override
    public final ByteState applyTo(ByteState state)
    {
        // Scales the value by 255 before BlockUtil.units, so 0.5 passes 127.5; the incoming state
        // is handed to the new ByteState.
        return new ByteState(BlockUtil.units(value * 255.0), state);
    }

    @Override
    public final int getType()
    {
        return 0;
    }

    @Override
    public final void write(String localName, XmlWriter writer)
    {
        double valueAlpha = value;
        KeywordMap format = PercentParser.DEFAULT;

        writeValue("alpha", localName, NumberText.format(valueAlpha, 5), writer);
    }

    @Override
    public final DoubleAttributeNode newInstance()
    {
        return new AlphaModifier();
    }
}
