/*
 * Maps field switch names to column kinds and reads the column text and the \d switch from the
 * parsed field code. asRange hands the field to an image-field builder.
 */
package document.model;

import app.io.NameIndex;

public final class ColumnNameMatcher
extends FormulaField
implements EscapeSource,
EscapeSink {
    public static final NameIndex COLUMN_NAMES;

    @Override
    public final int columnKind(String name) {
        // Index 0 (\c) gives kind 2, indexes 1 to 3 (\d, \x, \y) give 1, and every other result
        // gives 0.
        switch (COLUMN_NAMES.indexOf(name)) {
            case 0: {
                return 2;
            }
            case 1: 
            case 2: 
            case 3: {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public final String getColumnText() {
        this.parse();
        return this.fieldCode.getArgument(0, true, false);
    }

    @Override
    public final boolean isDataColumn() {
        this.parse();
        return this.fieldCode.hasSwitch("\\d");
    }

    @Override
    public final AbstractNode asRange() {
        return LayoutHelper.buildImageField(this);
    }

    static {
        COLUMN_NAMES = new NameIndex(new String[]{"\\c", "\\d", "\\x", "\\y"});
    }
}
