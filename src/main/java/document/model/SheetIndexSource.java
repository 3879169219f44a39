/*
 * A named value source fixed to one sheet and one index; getValue(i) returns sheet.valueAt(i,
 * index).
 */
package document.model;

import app.io.BaseSource;
import app.io.ValueResult;

public final class SheetIndexSource extends BaseSource {
    @Override
    public final ValueResult getValue(int index) {
        return sheet.valueAt(index, this.index);
    }

    public SheetTable sheet;
    public int index;

    public SheetIndexSource(String name) {
        super(name);
    }
}
