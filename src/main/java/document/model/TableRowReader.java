/*
 * Reads one table row from the stream: first its attributes, then its style, then its cells. It
 * creates a RowState with a repeat count of 1 and fills it from the attributes. It copies the row
 * style's properties into the row and appends the row to sheets.items before importing the cells,
 * passing the row to each import. Finally it sets the row width from the table style and marks
 * hidden rows.
 */
package document.model;

import app.io.AttributeToken;
import app.io.FloatMath;
import app.io.ListUtil;
import app.io.NameIndex;
import app.render.PageLayout;
import java.util.ArrayList;

public abstract class TableRowReader {

    public static final NameIndex ROW_ELEMENTS = new NameIndex(
        new String[]
        {
            "number-rows-repeated",
            "default-cell-style-name",
            "visibility",
            "id",
            "table-cell",
            "covered-table-cell",
        });

    public static void readTableRow(ColumnSource ctx, StyleSheetList sheets,
	boolean hidden) {
	RowState row = new RowState();
	row.cells = new ArrayList<>();
	row.props = new ElementProps();
	row.repeatCount = 1;
	ctx.styleName = null;

	PageLayout reader = ctx.reader;
	// styleName was reset just before, so the style lookup below uses only a name set while this
	// row's attributes are read. Attributes that handleCommon does not consume are matched here.
	while (reader.nextElement(true)) {
	    if (!ctx.handleCommon(reader)) {
		AttributeToken attr = (AttributeToken) reader.owner;
		switch (ROW_ELEMENTS.indexOf(attr.name())) {
		    case 0:
			row.repeatCount = reader.getIntValue();
			continue;
		    case 1:
			row.defaultStyle = attr.value();
			continue;
		    case 2:
		    case 3:
			ctx.emitElement(256,
			    "table:table-row",
			    false);
			continue;
		    default:
			ctx.reportUnknown("table:table-row",
			    attr.name());
			continue;
		}
	    }
	}

	TableRowStyle rowStyle =
	    (TableRowStyle) ctx.styleRegistry
	        .lookupStyle(ctx.styleName,
		    "table-row",
		    ctx.scope,
		    true);
	if (rowStyle != null) {
	    AttributeMap attrs = rowStyle.attributes;
	    if (attrs != null) {
		attrs.applyProps(row.props,
		    null);
	    }
	}
	row.rowStyle = rowStyle;
	ListUtil.addTo(sheets.items,
	    row);

	reader = ctx.reader;
	// Reads children until the end of table-row; covered cells are imported with true, and any
	// other child is skipped up to its end.
	while (reader.findNextMatch(0, "table-row")) {
	    AttributeToken attr = (AttributeToken) reader.owner;
	    switch (ROW_ELEMENTS.indexOf(attr.name())) {
		case 4:
		    TableCellImporter.importCell(ctx, sheets, row, false);
		    break;
		case 5:
		    TableCellImporter.importCell(ctx, sheets, row, true);
		    break;
		default:
		    reader.skipToElementEnd();
		    break;
	    }
	}

	TableStyle tableStyle;
	if ((tableStyle = sheets.owner) != null) {
	    // The row width is the table's minimum width, or 0 when there is none, converted to float.
	    row.props.setWidth(FloatMath.toFloat(((OptionalDoubles) tableStyle
	        .widthInfo.value).getMinValueOrZero()));

	}

	if (hidden) {
	    // Property 4040 is set to TRUE only for rows read as hidden.
	    row.props.setProperty(4040, Boolean.TRUE);
	}
    }

}
