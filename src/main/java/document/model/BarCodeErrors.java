/*
 * Turns a formula field into an error result: a text span with a fixed bar code generator message,
 * made in the document of the field block its run comes from, wrapped in a box.
 */
package document.model;

import app.io.NameIndex;

/**
 * Builds the field result shown when no bar code generator is set.
 */
public abstract class BarCodeErrors
{
    public static final NameIndex ERROR_TAGS = new NameIndex(new String[] {
        "\\t", "\\d", "\\x", "\\h", "\\r", "\\s", "\\f", "\\b", "\\p", "\\c",
        "\\q"
    });

    public static Box errorResult(FormulaField f)
    {
        ChartProperties props = new ChartProperties();
        props.setProperty(60, FontWeight.DEFAULT);
         (((FieldBlock)f.run.source)
            .getDocument()).getSettings().getClass();
        TextSpan error = new TextSpan(((FieldBlock)f.run.source).getDocument(),
        "Error! Bar code generator is not set.", props);
        // The one span fills both slots of the box.
        return new Box(error, error);
    }
}
