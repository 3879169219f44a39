/*
 * Holds a text element's lines, list style and decoration, and produces its text from the TextPart
 * children of each line or, when there are no lines, from the list style parts cached in
 * cachedText. copy clones the element, deep-copies each nested object that is set, and assigns a
 * new node id.
 */
package document.model;

import app.io.TextLine;

import app.io.StringEscaper;
import app.io.StringUtils;

public final class TextElement extends AbstractNode implements Cloneable
{
    public ListStyle listStyle;

    public LineList lines;

    public String label;

    public DecorationSpec decoration;

    public String cachedText;

    public int sequence;

    public TextElement()
    {
        sequence = 0;
    }

    // Joins the text of all text parts of all lines.
    public String getFormattedText()
    {
        // Line texts are appended with no separator between lines, and children that are not
        // TextPart are skipped.
        if (lines != null)
        {
            StringBuilder result = new StringBuilder();

            for (Object lineItem : lines.getItems())
            {
                TextLine line = (TextLine) lineItem;
                StringBuilder lineText = new StringBuilder();

                for (Object child : line.children)
                {
                    Frame content = (Frame) child;
                    TextPart plainText = (content instanceof TextPart ? (TextPart) content : null);

                    if (plainText != null)
                        StringEscaper.appendEscaped(plainText.getText(), lineText);
                }

                result.append(lineText);
            }

            return result.toString();
        }

        return getPlainText();
    }

    // Gets the plain text of the list style parts, separated by spaces.
    public String getPlainText()
    {
        // Rebuilds only when cachedText is empty and listStyle is set. Otherwise the
        // cached value, possibly null, is returned unchanged.
        if ((StringUtils.isEmpty(cachedText)) &&
                (listStyle != null))
        {
            StringBuilder result = new StringBuilder();

            for (int i = 0; i < listStyle.parts.size(); i++)
            {
                TextFragment item = listStyle.parts.get(i);

                if (item != null)
                {
                    StringEscaper.appendEscaped(item.getText(), result);
                    result.append(" ");
                }
            }

            // Each part is followed by a space before StringUtils.collapse runs with
            // StringUtils.WHITESPACE; a list style with no non-null parts still stores the
            // collapsed result.
            cachedText = StringUtils.collapse(result.toString(), StringUtils.WHITESPACE);
        }

        return cachedText;
    }

    public TextLine getFirstLine()
    {
        // Returns null when there are no lines, the list is empty or its first entry is null.
        if ((lines != null) && (lines.getItems().size() > 0) && (lines.getItems().get(0) != null))
            return (TextLine) lines.getItems().get(0);
        return null;
    }

    public boolean hasBoldFirstLine()
    {
        // Short-circuits so getSecondary is only read when a first line exists.
        return getFirstLine() != null && getFirstLine().getSecondary().bold;
    }

    public TextElement copy()
    {
        try
        {
            // clone is shallow, so label and cachedText are shared, and each nested object is
            // replaced by its own copy only when it is non-null.
            TextElement result = (TextElement) clone();
            // Do deep copy.
            if (listStyle != null)
                result.listStyle = listStyle.copy();

            if (lines != null)
                result.lines = lines.copy();

            if (decoration != null)
                result.decoration = decoration.copy();

            // The copy gets its id from copyId instead of sharing this node's id.
            result.nodeId = copyId();

            return result;
        } catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
