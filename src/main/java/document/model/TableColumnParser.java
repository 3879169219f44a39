/*
 * Reads the attributes of one table column element and appends one column style per column it
 * covers to the given list. A repeat count, which defaults to 1, decides how many entries are
 * added. Each entry is the resolved style when it is a TableColumnStyle, and otherwise a new
 * default TableColumnStyle.
 */
package document.model;

import app.io.AttributeToken;
import app.io.ListUtil;
import app.io.NameIndex;
import app.xml.XmlReader;

/**
 * Reads table columns into the specified style definition list.
 */
public abstract class TableColumnParser
{
    public static final NameIndex ATTRIBUTE_NAMES = new NameIndex(new String[]{
        "number-columns-repeated",
        "default-cell-style-name",
        "visibility",
        "id"
    });

    /**
     * @param ctx column source context
     * @param output list of columns to be populated
     */
    public static void readTableColumns(final ColumnSource ctx, ItemList output)
    {
        // The style name is cleared first so that a name from an earlier element cannot leak into
        // this column's lookup.
        ctx.styleName = null;
        final XmlReader r = ctx.reader;
        int columnCount = 1;
        while (r.nextElement(true))
        {
            // Attributes claimed by readCommonAttribute, possibly including the style name, skip
            // this switch.
            if (!ctx.readCommonAttribute(r))
            {
                final AttributeToken aen = r.owner;
                final String name = aen.getLocalName();
                final int type = ATTRIBUTE_NAMES.indexOf(name);
                switch (type)
                {
                case 0: // 'number-columns-repeated'
                    {
                        columnCount = r.readIntValue();
                        break;
                    }
                case 1: // 'default-cell-style-name'
                case 2: // 'visibility'
                case 3: // 'id'
                    {
                        ctx.reportUnsupported(256, "table:table-column", false);
                        break;
                    }
                default:
                    {
                        ctx.reportUnknown("handle", aen.getLocalName());
                    }
                }
            }
        }
        // With a null output the attributes are still consumed but no entries are added. A repeat
        // count of zero or less also adds nothing.
        if (output != null)
        {
            for (; columnCount > 0; --columnCount)
            {
                final Class<TableColumnStyle> type = TableColumnStyle.class;
                // The style is resolved once per repeated column. For example, a
                // number-columns-repeated value of 3 appends three entries.
                StyleBase2 entry = ctx.styles.resolve(ctx.styleName, "table-column", ctx.styleScope, true);
                if (!type.isInstance(entry))
                {
                    entry = null;
                }
                TableColumnStyle tcs = (TableColumnStyle)entry;
                if (tcs == null)
                {
                    tcs = new TableColumnStyle();
                }
                ListUtil.add(output.items, tcs);
            }
        }
    }

}
