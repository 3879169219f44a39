package document.model;

import app.io.Bits;
import app.io.ListUtil;
import app.io.StringUtils;
import java.util.ArrayList;

/**
 * Multi-line text block that collects lines after an indent check; format hooks all return empty
 * strings, so only the collected items carry text.
 */
public final class WhitespaceStripper extends MultiLineText
{
    @Override public final int getLevel()
    {
        return 4;
    }

    @Override public final byte getType() { return 22; }
    @Override public final boolean isSeparator(char c) { return c == 32 || c == 9; }

    @Override public final String formatTail(String line, int index)
    {
        return "";
    }

    @Override public final String formatLine(String line, int index)
    {
        return "";
    }

    @Override public final String formatPart(String part, int index, int count)
    {
        return "";
    }

    @Override public final boolean tryAppend(int spaceCount, String text)
    {
        if (!checkPrefix(spaceCount, text)) return false;

        // Lines are appended only once the buffer already holds more than three lines and the
        // current line is non-empty.
        if (FieldFactory.countLines(buffer) <= 3) return false;
        if (StringUtils.isEmpty(current)) return false;

        ListUtil.add(items, current);
        return true;
    }

    @Override public final int measureWidth()
    {
        int n = FieldFactory.countLines(buffer);
        return indentWidth() + n;
    }

    @Override public final boolean handleElement(Element e)
    {
        byte type = e.getType();
        ArrayList items = this.items;
        int index = 0;

        // A type 11 element closes any pending type 17 child first; if nothing can be flushed,
        // enclosing type 17 parents are hidden and the element is refused.
        if (type == 11)
        {
            if (findChild((byte) 17) != null)
            {
                if (flushPending(false) == null)
                {
                    for (Element p = parent; p != null && p.getType() == 17; p = p.parent)
                    {
                        p.visible = false;
                    }

                    return false;
                }

                flush();
            }

            String text = e.text;

            // Skip up to four leading whitespace characters
            for (; index < 4 && index < text.length() && Bits.isWhitespace(text.charAt(index)); ++index)
            {
            }

            // At most four leading whitespace characters are dropped, so deeper indentation
            // survives, e.g. six spaces leave two.
            ListUtil.add(items, text.substring(index));
            return true;
        }

        if (type != 13)
        {
            if (type != 22)
                return super.handleElement(e);
            ListUtil.add(items, e.text);
            flush();
            return true;
        }

        return false;
    }

    @Override public final String toText()
    {
        // Removes every char 11 from the inherited text.
        return StringUtils.removeChar((char) 11, super.toText());
    }
}
