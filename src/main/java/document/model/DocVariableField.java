/*
 * Builds the result of a document-variable field. The variable name is the first code token; an
 * empty name gives an error node. A non-blank stored value becomes the Cursor2 text. A blank or
 * missing value gives an error node when any variable in the table has a non-blank value,
 * otherwise an empty Cursor2.
 */
package document.model;

import app.io.NameEntry;
import app.io.NameMap;
import app.io.StringUtils;
import java.util.NoSuchElementException;

public final class DocVariableField extends FormulaField
{
    @Override
    public final AbstractNode createNode()
    {
        ensureParsed();
        String varName = code.textAt(0, true, false);
        if (!StringUtils.hasText(varName))
            return new FieldError(this, "Error! Document Variable not defined.");

        Document2 doc = getStart().getDocument();
        VariableTable vars = doc.variables;

        ensureParsed();
        String lookupName = code.textAt(0, true, false);

        NameMap table = vars.map;
        boolean found = table.containsKey(lookupName);
        String value = "";
        String stored = (String)(found ? table.get(lookupName) : "");

        // The scan ends at the first non-blank value with an error, so the empty result appears
        // only when the table is empty or every value is blank.
        if (StringUtils.isBlank(stored))
        {
            NameMap names = doc.variables.map;
            if (names.size != 0)
            {
                int index = -1;
                while (index + 1 < names.size)
                {
                    index++;
                    if (index >= names.size)
                        throw new NoSuchElementException("Iteration has no more elements.");
                    Object key = names.keyAt(index);
                    Object entryValue = names.valueAt(index);
                    NameEntry current = new NameEntry();
                    current.key = key;
                    current.value = entryValue;
                    if (!StringUtils.isBlank((String)current.getValue()))
                        return new FieldError(this, "Error! No document variable supplied.");
                }
            }
        }
        else
        {
            value = stored;
        }

        return new Cursor2(this, value, true);
    }
}
