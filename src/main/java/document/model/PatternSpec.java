/*
 * Field whose filter is a date result node built from the encoded snapshot of the main document's
 * package registry. classify maps the three listed escape sequences to 1 and every other id to 2.
 */
package document.model;

import app.io.NameIndex;
import app.io.TableWidth;

public final class PatternSpec extends FormulaField implements EscapeSink
{
    public static final TokenKind defaultSpec = new TokenKind(19);
    public static final NameIndex escapeSequences = new NameIndex(new String[] { "\\h", "\\s", "\\u" });

    @Override public final AbstractNode buildFilter()
    {
        final Document doc = ((FieldBlock) FieldContext.current).getMainDocument();
        final TableWidth created = doc.packageRegistry.snapshot();
        final TableWidth encoded = created.encode();

        return new DateResultNode(this, new DateValue(0, encoded));
    }

    @Override public final int classify(String id)
    {
        final int index = escapeSequences.indexOf(id);
        // Any index other than 0, 1 or 2 gives 2.
        return (index == 0 || index == 1 || index == 2) ? 1 : 2;
    }
}
