package document.model;

import app.io.IdSet;
import app.io.StringEscaper;

public abstract class MultiLineText extends ParagraphParser
{
    @Override
    public final byte getKind()
    {
        return 2;
    }

    @Override
    public final void parseInlines(IdSet children)
    {
        appendText(joinLines(), false);

        lines.clear();

        indent = null;
        spacing = null;
        alignment = null;
        style = null;
        numbering = null;
    }

    // Joins the lines, separated by vertical tab characters.
    @Override
    public String joinLines()
    {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < lines.size(); i++)
        {
            StringEscaper.appendEscaped((String) lines.get(i), builder);

            if (i < lines.size() - 1)
                builder.append('\u000B');
        }

        return builder.toString();
    }
}
