package document.model;

import app.io.FormatLength;
import app.io.StringUtils;
import app.io.TableWidth;
import app.io.TextHelpers;

/**
 * Only adds text inside appendTo; it accepts no format characters and cannot format or create
 * state itself.
 */
public final class DateFieldFormatter extends FieldFormatterBase
{
    public DateFieldFormatter()
    {
        super(new FormatLength(1));
    }

    @Override
    public final boolean accepts(char formatChar, int count)
    {
        return false;
    }

    @Override
    public final String formatChar(TableWidth format, char formatChar, int count)
    {
        throw new IllegalStateException();
    }

    @Override
    public final void appendTo(TableWidth format, StringBuilder out, char c, int count, FormatState state, String text, int index)
    {
        // Appends "er" after a single 'd' only when state flags 12 are set, format part 3 equals
        // 1, and the remaining pattern starts with "d MMMM".
        if (TextHelpers.hasFlags(state.getFlags(), 12) && c == 'd' && count == 1 && format.getPart(3) == 1 &&
            StringUtils.matchesPrefix(text.substring(index), "d MMMM", true))
        {
            out.append("er");
        }
    }

    @Override public final FormatState createState()
    {
        throw new IllegalStateException();
    }
}
