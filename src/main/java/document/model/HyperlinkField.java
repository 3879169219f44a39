package document.model;

import app.io.Constants;
import app.io.NameIndex;
import app.io.TableWidth;

public final class HyperlinkField extends FormulaField implements EscapeSink {
    // The info field's builder for this field type (InfoField).
    public static BoxFactory BUILDER;


    public static final TokenKind RULES = new TokenKind(10);
    public static final NameIndex SWITCHES = new NameIndex(new String[] {"\\h", "\\s", "\\u"});

    @Override
    public final AbstractNode createResult() {
        Document context = ((FieldOwner) this.cursor.owner).getDocument();
        Object defaultKey = QueryKey.DEFAULT;
        TableWidth widths = context.widthTable.getWidths();
        int defaultValue = Constants.DEFAULT;
        TableWidth widthsCopy = widths.copy();
        QueryKey query = new QueryKey(0, widthsCopy);
        return new Cursor2(this, query);
    }

    @Override
    public final int validateFieldCode(String expr) {
        // The three switches sit at indices 0 to 2, so any of them gives 1 and every other string
        // gives 0.
        int x = HyperlinkField.SWITCHES.indexOf(expr);
        if (x == 0 || x == 1 || x == 2) {
            return 1;
        }
        return 0;
    }
}
