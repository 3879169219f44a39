package document.model;

import app.io.Bits;

public class SpaceAwareWriter extends ExecutionOptions
{
    public SpaceAwareWriter(Box scope, boolean trimText, boolean applyStyle)
    {
        super(scope, trimText, applyStyle);
    }

    /**
     * Every whitespace character is written as a plain space, count times.
     */
    @Override public StringBuilder append(char c, int count, StringBuilder out)
    {
        return super.append(Bits.isWhitespace(c) ? ' ' : c, count, out);
    }

    @Override public boolean acceptsPair(ContentItem e, ContentItem item)
    {
        // Structural items and marker nodes are excluded.
        return !LayoutUtils.isStructural(item) && !(item instanceof MarkerNode);
    }
}
